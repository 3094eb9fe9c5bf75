/*
 * Fills the video details panel with a VIP marker, a score or version line, clickable tag buttons,
 * and like and dislike buttons backed by a remote praise service. setupViews binds the views and
 * shows or hides the praise row from MainApp.praiseEnabled. It then starts loadLikeStatus, which
 * fetches the current vote and the counts and stores the vote in praiseValue. A like or dislike
 * click goes through submitPraise. That method refuses to send until a status has loaded, ignores
 * a repeat of the current vote, and otherwise sends the new vote and reloads the status on
 * success. Both buttons are disabled while a praise request is out.
 */
package android.media.ViviTV.fragmens;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.LayoutFragmentVideoIntroductionBinding;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

import org.json.JSONObject;

import unnamed.ActivityNavigator;
import unnamed.ApiUrls;
import unnamed.AlbumType;
import unnamed.DeviceInfo2;
import unnamed.HttpRequestTask;
import unnamed.ResUtil;
import unnamed.ToastUtil;
import unnamed.VideoDetailInfo;

public class VideoIntroductionFragment extends BaseVideoIntroductionFragment implements View.OnClickListener {
    public TextView scoreView;
    public LinearLayout tagContainer;
    public TextView noTagTip;
    public Button firstTagButton;
    public TextView vipMark;
    public static final String UP_VOTE_NUM_KEY = "UpVoteNum";
    public static final String DOWN_VOTE_NUM_KEY = "DownVoteNum";
    public static final int LIKE_VALUE = 1;
    public static final int DISLIKE_VALUE = -1;
    /**
     * Integer.MIN_VALUE means no status has loaded yet. After a load it holds the server's vote,
     * which is compared with LIKE_VALUE (1) and DISLIKE_VALUE (-1).
     */
    public int praiseValue = Integer.MIN_VALUE;
    public LayoutFragmentVideoIntroductionBinding binding;

    @Override
    public void loadContent() {
        // Focus goes to the first tag button when bindExtraInfo created one, and otherwise to the
        // like button.
        View framgentFocused = firstTagButton == null ? binding.likeButton : firstTagButton;
        framgentFocused.requestFocus();
    }


    @Override
    public void bindExtraInfo() {
        if(videoInfo.getVideoType() == 3) {
            vipMark.setVisibility(View.VISIBLE);
        } else {
            vipMark.setVisibility(View.GONE);
        }

        // Type 3 shows the marker with its current text. Type 2 sets the text to VVIP and shows
        // it. Any other type hides the marker but keeps its space.
        if(videoInfo.getVideoType() == 3) {
            vipMark.setVisibility(View.VISIBLE);
        } else if(videoInfo.getVideoType() == 2){
            vipMark.setText("VVIP");
            vipMark.setVisibility(View.VISIBLE);
        } else {
            vipMark.setVisibility(View.INVISIBLE);
        }

        // A non-empty version string replaces the score. Otherwise the localized score label is
        // followed directly by getMark(), with no separator.
        if(!TextUtils.isEmpty(videoInfo.getVersion())) {
            scoreView.setText(videoInfo.getVersion());
        } else {
            scoreView.setText(ResUtil.getString(this, R.string.score) + videoInfo.getMark());
            
        }
        gradeText.setVisibility(View.INVISIBLE);
        gradeLabelText.setVisibility(View.INVISIBLE);

        // add tag buttons
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoDetailInfo.AlbumInfo info = null;
                // Each tag button carries the AlbumInfo set on it below. A view with any other tag
                // does nothing.
                if (v.getTag() instanceof VideoDetailInfo.AlbumInfo) {
                    info = (VideoDetailInfo.AlbumInfo) v.getTag();
                }
                if (info == null) {
                    return;
                }
                // The album id is converted to a string and opened as an album.
                new ActivityNavigator(getActivity(), String.valueOf(info.getAlbumId()), false, AlbumType.ALBUM).start();
            }
        };
        if (videoInfo.tagInfoList != null && videoInfo.tagInfoList.size() > 0) {
            noTagTip.setVisibility(View.GONE);
            for (VideoDetailInfo.AlbumInfo info : videoInfo.tagInfoList) {
                // Each tag gets its own inflated button with a right margin of the 4dp dimension.
                // Buttons are added in list order.
                Button tagButton = (Button) LayoutInflater.from(getActivity()).inflate(R.layout.layout_video_tag_button, null);
                tagButton.setText(info.getAlbumName());
                tagButton.setTag(info);
                tagButton.setOnClickListener(clickListener);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dimen_4dp_sw_320_dp);
                tagContainer.addView(tagButton, params);

                // Only the first tag button gets leftKeyListener, and it becomes the focus target
                // of loadContent.
                if (firstTagButton == null) {
                    firstTagButton = tagButton;
                    firstTagButton.setOnKeyListener(leftKeyListener);
                }
            }
        } else {
            // With no tags, the tip shows the category text when there is one, and otherwise keeps
            // its layout text.
            if (!TextUtils.isEmpty(videoInfo.cate)) {
                noTagTip.setText(videoInfo.getCate());
            }
            noTagTip.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setupViews(View rootView) {
        binding = LayoutFragmentVideoIntroductionBinding.bind(rootView);
        scoreView = rootView.findViewById(R.id.tv_set_count_layout_fragment_video_introduction);
        tagContainer = rootView.findViewById(R.id.ll_tag_container_layout_fragment_video_introduction);
        noTagTip = rootView.findViewById(R.id.tv_no_tag_tip_layout_fragment_video_introduction);
        vipMark = rootView.findViewById(R.id.tv_vip_mark_layout_fragment_video_introduction);
        binding.likeButton.setOnClickListener(this);
        binding.dislikeButton.setOnClickListener(this);
        binding.likeButton.setOnKeyListener(leftKeyListener);
        // INVISIBLE keeps the praise row's space when praise is off. loadLikeStatus also returns
        // early in that case, so praiseValue stays MIN_VALUE.
        binding.praiseLayout.setVisibility(MainApp.praiseEnabled ? View.VISIBLE : View.INVISIBLE);

        // Both icons are set once here, before any status is known.
        updateLikeIcon(false);
        updateDislikeIcon(false);
        loadLikeStatus();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_fragment_video_introduction;
    }

    public final void loadLikeStatus() {
        if(!MainApp.praiseEnabled) {
            return ;
        }
        // The buttons stay disabled until the response arrives, so a click cannot submit while the
        // status is unknown.
        binding.dislikeButton.setEnabled(false);
        binding.likeButton.setEnabled(false);
        HttpRequestTask task = new HttpRequestTask() {
            @Override
            public void onResult(Exception err, String result) {
                // A finished or detached host skips all view updates.
                if(getActivity() == null || getActivity().isFinishing()) {
                    return ;
                }
                binding.likeButton.setEnabled(true);
                binding.dislikeButton.setEnabled(true);
                // An unparsable result, a missing Code, or a Code other than 1 shows the
                // query-failed toast. Only Code 1 updates praiseValue and the button labels.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    final int RESULT_SUCCEED = 1;
                    if (RESULT_SUCCEED != jsonObject.getInt("Code")) {
                        ToastUtil.makeTextRes(context, R.string.query_like_status_failed, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    praiseValue = jsonObject.getInt("PraiseValue");
                    // Missing counts default to 0.
                    int upVoteNum = jsonObject.has(UP_VOTE_NUM_KEY) ? jsonObject.getInt(UP_VOTE_NUM_KEY) : 0;
                    int downVoteNum = jsonObject.has(DOWN_VOTE_NUM_KEY) ? jsonObject.getInt(DOWN_VOTE_NUM_KEY) : 0;
                    if (praiseValue == LIKE_VALUE) {
                        binding.likeButton.setText(R.string.added_like);
                    } else {
                        binding.likeButton.setText(R.string.add_like);
                    }

                    // Each label gets its count appended. For example, an up count of 12 gives the
                    // like text followed by "(12)".
                    binding.likeButton.append(String.format(Locale.CHINA, "(%d)", upVoteNum));

                    if (praiseValue == DISLIKE_VALUE) {
                        binding.dislikeButton.setText(R.string.added_dislike);
                    } else {
                        binding.dislikeButton.setText(R.string.add_dislike);
                    }
                    binding.dislikeButton.append(String.format(Locale.CHINA, "(%d)", downVoteNum));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.makeTextRes(context, R.string.query_like_status_failed, Toast.LENGTH_SHORT).show();
                }
            }
        };

        // The query sends the device MAC and the video id after the mobile base URL.
        task.get(String.format(Locale.CHINA,
                "%sGetMoviePraise.aspx?deviceid=%s&movieid=%s",
                ApiUrls.getMobileUrl(),
                DeviceInfo2.getDeviceMac(),
                videoInfo.getId()), getActivity());
    }

    public final void submitPraise(int praiseValue, int succeedMsg, int failMsg) {
        // Until a status has loaded, a click only shows the refreshing tip and starts another
        // load.
        if (this.praiseValue == Integer.MIN_VALUE) {
            ToastUtil.makeTextRes(getActivity(), R.string.is_refresh_like_status, Toast.LENGTH_SHORT).show();
            loadLikeStatus();
            return;
        }

        // Voting the same value again only shows the already-voted tip and sends nothing. For
        // example, with praiseValue 1 a second like click just shows that tip.
        if (praiseValue == this.praiseValue) {
            if (this.praiseValue == LIKE_VALUE) {
                ToastUtil.makeTextRes(getActivity(), R.string.has_added_like, Toast.LENGTH_SHORT).show();
            } else if (this.praiseValue == DISLIKE_VALUE) {
                ToastUtil.makeTextRes(getActivity(), R.string.has_add_dislike, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // The vote is sent as 1 or -1. The saved user name is URI-encoded because it goes into the
        // query string.
        String url = String.format(Locale.CHINA,
                "%sSetMoviePraise.aspx?praise=%d&deviceid=%s&movieid=%s&username=%s",
                ApiUrls.getMobileUrl(),
                praiseValue,
                DeviceInfo2.getDeviceMac(),
                videoInfo.getId(),
                Uri.encode(MainApp.getSavedUserName()));

        HttpRequestTask task = new HttpRequestTask() {
            @Override
            public void onResult(Exception err, String result) {
                // The buttons are re-enabled as soon as a response arrives, before the host check.
                binding.likeButton.setEnabled(true);
                binding.dislikeButton.setEnabled(true);
                if(getActivity() == null || getActivity().isFinishing()) {
                    return ;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    final int RESULT_SUCCEED = 1;
                    if (RESULT_SUCCEED != jsonObject.getInt("Code")) {
                        ToastUtil.makeTextRes(context, failMsg, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // On success the status is reloaded, so praiseValue and both counts come back
                    // from the server instead of being changed locally.
                    ToastUtil.makeTextRes(context, succeedMsg, Toast.LENGTH_SHORT).show();
                    loadLikeStatus();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.makeTextRes(context, failMsg, Toast.LENGTH_SHORT).show();
                }
            }
        };

        task.get(url, getActivity());
        // The buttons are disabled right after sending so a second click cannot start another
        // submit before this result arrives.
        binding.likeButton.setEnabled(false);
        binding.dislikeButton.setEnabled(false);

    }

    public final void updateDislikeIcon(boolean isSelected) {
        Drawable navigatefIcon = new BitmapDrawable(BitmapFactory.decodeResource(getResources(),
                isSelected ? R.drawable.ic_like_not_hand : R.drawable.ic_like_not_hand));
        int iconSize = getResources().getDimensionPixelOffset(R.dimen.dimen_20dp_sw_320_dp);
        // setCompoundDrawables uses the drawable's bounds as given, so bounds of the 20dp
        // dimension size must be set for the icon to appear.
        navigatefIcon.setBounds(0, 0, iconSize, iconSize);
        binding.dislikeButton.setCompoundDrawables(navigatefIcon, null, null, null);
    }

    public final void updateLikeIcon(boolean isSelected) {
        Drawable navigatefIcon = new BitmapDrawable(BitmapFactory.decodeResource(getResources(),
                isSelected ? R.drawable.ic_like_hand : R.drawable.ic_like_hand));
        int iconSize = getResources().getDimensionPixelOffset(R.dimen.dimen_20dp_sw_320_dp);
        navigatefIcon.setBounds(0, 0, iconSize, iconSize);
        binding.likeButton.setCompoundDrawables(navigatefIcon, null, null, null);
    }

    @Override
    public void onClick(View v) {
        // The defaults are replaced by the matching branch. A click from any other view returns
        // without a request.
        int praiseValue = LIKE_VALUE;
        int failMsg = R.string.add_like_failed;
        int succeedMsg = R.string.add_like_succeed;
        if (v == binding.likeButton) {
            praiseValue = LIKE_VALUE;
            failMsg = R.string.add_like_failed;
            succeedMsg = R.string.add_like_succeed;
        } else if (v == binding.dislikeButton) {
            praiseValue = DISLIKE_VALUE;
            failMsg = R.string.dislike_failed;
            succeedMsg = R.string.dislike_succeed;
        } else {
            return;
        }

        submitPraise(praiseValue, succeedMsg, failMsg);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
