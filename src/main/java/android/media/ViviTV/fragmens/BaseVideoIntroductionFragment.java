/*
 * Shows a video's introduction page. onCreateView inflates the subclass layout, finds the shared
 * views by id, hides cast views when configured, lets the subclass set up its own views, and then
 * fills everything through bindVideoInfo from the inherited videoInfo. An introduction longer than
 * two lines is cut and ends in a clickable "...Mais" tail that opens VideoSummaryActivity.
 * onRecommendAttached and focusOnCreate delay loadContent until the root view exists.
 */
package android.media.ViviTV.fragmens;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.VideoSummaryActivity;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import unnamed.PathJoiner;
import unnamed.TextBuilder;

/**
 * 视频介绍碎片基类
 */
public abstract class BaseVideoIntroductionFragment extends VideoSlaveFragment {

    public View rootView;
    public ImageView posterView;
    /**
     * Only directorText and playHeatText are null-checked before use, so the layout must provide
     * the other views bound here.
     */
    public TextView nameText, yearText, areaText, directorText, actorsText, introText;
    public TextView gradeText, gradeLabelText, starLabelText, playHeatText;
    public RecyclerView starsRecycler;
    public LinearLayout detailsLayout;
    public Button moreButton;
    /**
     * Set when the recommendations attach before this page's views exist.
     */
    public boolean focusOnCreate = false;

    public abstract int getLayoutResId();

    public abstract void setupViews(View view);

    public final void bindVideoInfo() {
        if (videoInfo == null) {
            return;
        }
        // Subclasses that return true from isPosterHidden skip the poster entirely, so their
        // layout may lack it.
        if (!isPosterHidden()) {
            if (TextUtils.isEmpty(videoInfo.img)) {
                Picasso.with(getActivity()).load(R.drawable.default_film_img).into(posterView);
            } else {
                int width = getResources().getDimensionPixelOffset(R.dimen.dimen_101dp_sw_320_dp);
                int height = getResources().getDimensionPixelOffset(R.dimen.dimen_140dp_sw_320_dp);
                // The image is resized to the two dimension values, and the default film image is
                // shown when loading fails.
                Picasso.with(getActivity()).load(videoInfo.img).resize(width, height).error(R.drawable.default_film_img).into(posterView);
            }
        }
        nameText.setText(videoInfo.title);
        // Takes the first four characters as the year, e.g. "2019-05-01" gives "2019". A value of
        // four characters or fewer is shown as it is.
        if (videoInfo.year != null && videoInfo.year.length() > 4) {
            yearText.setText(videoInfo.year.substring(0, 4));
        } else {
            yearText.setText(videoInfo.year);
        }
        areaText.setText(TextBuilder.newBuilder("").append(videoInfo.area).toString());

        String director = TextUtils.isEmpty(videoInfo.director) ? getString(R.string.details_no_info) : videoInfo.director;
        if (directorText != null) {
            directorText.setText(director);
        }
        // buildActorsName is called twice: once for the empty check and once for the value.
        String actors = TextUtils.isEmpty(videoInfo.buildActorsName()) ? getString(R.string.details_no_info) : videoInfo.buildActorsName();
        actorsText.setText(actors);

        final String fullIntro;
        if (TextUtils.isEmpty(videoInfo.info)) {
            fullIntro = getString(R.string.details_no_info);
        } else {
            fullIntro = videoInfo.info.trim();
        }
        introText.setText(fullIntro);

        // The post runs after layout, when getLayout and getLineCount reflect the text. Before
        // layout, getLayout returns null and nothing would be cut.
        introText.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = introText.getLayout();
                if (introText.getLineCount() > 2 && layout != null) {
                    introText.setEllipsize(TextUtils.TruncateAt.END);
                    // getLineEnd(1) is the character offset where the second line ends. Cutting 10
                    // characters earlier leaves room for the tail: an end of 80 keeps 70
                    // characters.
                    int end = layout.getLineEnd(1);
                    String firstLine = fullIntro.substring(0, end - 10);
                    String shortIntro = PathJoiner.join(firstLine, "...Mais");
                    final SpannableString spannable = new SpannableString(shortIntro);
                    // The span runs from the end of the kept text to the end of the string, so
                    // only the tail is clickable. It is drawn white and bold, without underline.
                    spannable.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            openVideoSummary();
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                            ds.setColor(getResources().getColor(R.color.white));
                            ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                    }, firstLine.length(), shortIntro.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Without LinkMovementMethod the ClickableSpan would receive no clicks.
                    introText.setMovementMethod(LinkMovementMethod.getInstance());
                    introText.setText(spannable);
                    introText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (hasFocus) {
                                // On focus, the last 4 characters, the "Mais" of the tail, get the
                                // highlight color. On focus loss, the plain spannable is restored.
                                SpannableString highlightSpan = new SpannableString(introText.getText());
                                highlightSpan.setSpan(new ForegroundColorSpan(getResources()
                                                .getColor(R.color.theme_highlight)),
                                        highlightSpan.length() - 4, highlightSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                introText.setText(highlightSpan);
                            } else {
                                introText.setText(spannable);
                            }
                        }
                    });
                }
            }
        });
        // 显示视频热度
        if (MainApp.showPlayHeat) {
            if (playHeatText != null) {
                playHeatText.setVisibility(View.VISIBLE);
                playHeatText.setText(getString(R.string.playback_volume) + videoInfo.getPlayCount());
            }
        }

        if (!TextUtils.isEmpty(videoInfo.getMark())) {
            gradeText.setText(videoInfo.getMark());
        } else {
            gradeText.setText(getString(R.string.details_no_info));
        }
        // Runs last, so subclasses find the shared fields already filled.
        bindExtraInfo();
    }

    public abstract void bindExtraInfo();

    /**
     * The recommendations below this introduction are in place: the introduction takes the
     * focus, now or as soon as its views exist.
     */
    public void onRecommendAttached() {
        if (rootView != null) {
            // With views present, loadContent is posted to run after the current work. Otherwise
            // the flag makes onCreateView do it later.
            rootView.post(this::loadContent);
        } else {
            focusOnCreate = true;
        }
    }

    /**
     * Must run after onCreateView has found these views: when the flag is set, all four are
     * dereferenced without null checks.
     */
    public final void hideRestrictedViews() {
        //隐藏导演演员展示区域
        if (MainApp.hideCastInfo) {
            directorText.setVisibility(View.GONE);
            actorsText.setVisibility(View.GONE);
            starLabelText.setVisibility(View.GONE);
            starsRecycler.setVisibility(View.GONE);
        }
    }

    public void openVideoSummary() {
        Intent intent = new Intent();
        intent.putExtra("videoInfo", videoInfo);
        intent.setClass(getActivity(), VideoSummaryActivity.class);
        startActivity(intent);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fields below must be assigned before hideRestrictedViews, setupViews and
        // bindVideoInfo, which all read them.
        rootView = inflater.inflate(getLayoutResId(), null);

        posterView = rootView.findViewById(R.id.iv_poster_layout_fragment_video_introduction);
        nameText = rootView.findViewById(R.id.tv_name_layout_fragment_video_introduction);
        yearText = rootView.findViewById(R.id.tv_year_layout_fragment_video_introduction);
        areaText = rootView.findViewById(R.id.tv_area_layout_fragment_video_introduction);
        directorText = rootView.findViewById(R.id.tv_director_layout_fragment_video_introduction);
        actorsText = rootView.findViewById(R.id.tv_actors_layout_fragment_video_introduction);
        introText = rootView.findViewById(R.id.tv_introduce_layout_fragment_video_introduction);

        playHeatText = rootView.findViewById(R.id.tv_play_heat);
        gradeText = rootView.findViewById(R.id.tv_grade_layout_fragment_video_introduction);
        gradeLabelText = rootView.findViewById(R.id.tv_grade_label_layout_fragment_video_introduction);
        starLabelText = rootView.findViewById(R.id.tv_lbl_star);

        starsRecycler = rootView.findViewById(R.id.rv_stars);

        moreButton = rootView.findViewById(R.id.btn_more);
        hideRestrictedViews();
        setupViews(rootView);
        bindVideoInfo();
        // The flag is cleared so the delayed load happens once, and it is posted so it runs after
        // the view is returned.
        if (focusOnCreate) {
            focusOnCreate = false;
            rootView.post(this::loadContent);
        }
        return rootView;
    }

    /**
     * By default the poster is shown.
     */
    public boolean isPosterHidden() {
        return false;
    }
}
