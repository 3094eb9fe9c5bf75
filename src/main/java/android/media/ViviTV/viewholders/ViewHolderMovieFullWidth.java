/*
 * Binds one AdInfo to a full-width home row made of two rounded images, a text block, a caption
 * line and four keyword labels. The constructor looks up each view once and gathers the four
 * labels into episodeLabels so that bind can fill them in a loop. bind loads the image URL into
 * the left image and the source URL into the right image through Picasso, with a shared error
 * drawable, and shows that drawable directly when a URL is empty. Every text view is rewritten on
 * each bind, with empty strings where data is missing, so a recycled holder does not keep the
 * previous item's text.
 */
package android.media.ViviTV.viewholders;

import android.media.ViviTV.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Locale;

import unnamed.AdInfo;

public class ViewHolderMovieFullWidth extends BaseHomeRecyclerViewHolder {

    public RoundedImageView leftImage, rightImage;
    public TextView content, author, label1, label2, label3, label4;

    /**
     * Fixed at four slots; bind writes to every slot on each call, so all four label ids must
     * resolve in the layout.
     */
    public TextView[] episodeLabels = new TextView[4];

    public ViewHolderMovieFullWidth(View itemView) {
        super(itemView);

        leftImage = itemView.findViewById(R.id.iv_left_layout_home_item_movie_full_width);
        rightImage = itemView.findViewById(R.id.iv_bg_right_layout_home_item_movie_full_width);

        content = itemView.findViewById(R.id.tv_content_layout_home_item_movie_full_width);
        author = itemView.findViewById(R.id.tv_author_layout_home_item_movie_full_width);

        label1 = itemView.findViewById(R.id.tv_lbl_1_layout_home_item_movie_full_width);
        label2 = itemView.findViewById(R.id.tv_lbl_2_layout_home_item_movie_full_width);
        label3 = itemView.findViewById(R.id.tv_lbl_3_layout_home_item_movie_full_width);
        label4 = itemView.findViewById(R.id.tv_lbl_4_layout_home_item_movie_full_width);

        episodeLabels[0] = label1;
        episodeLabels[1] = label2;
        episodeLabels[2] = label3;
        episodeLabels[3] = label4;
    }

    @Override
    public void bind(AdInfo ad) {
        prepareImageView(leftImage);
        prepareImageView(rightImage);

        // TextUtils.isEmpty treats null and "" alike, so either one skips the network load and
        // shows the half-transparent placeholder.
        if (!TextUtils.isEmpty(ad.getImageUrl())) {
            RequestCreator requestCreator = Picasso.with(leftImage.getContext())
                    .load(ad.getImageUrl());
            // The left image passes 0.44 to resizeRequest and the right image passes 0.56, which
            // together make 1.0; the request is sized before the transform and error drawable are
            // added, and only into() starts it.
            resizeRequest(leftImage.getContext(), ad, requestCreator,
                    false, 0.44f);
            requestCreator.transform(imageRequestOption)
                    .error(R.drawable.drawable_bg_black_half_transparent)
                    .into(leftImage);
        } else{
            leftImage.setImageResource(R.drawable.drawable_bg_black_half_transparent);
        }
        if (!TextUtils.isEmpty(ad.getSource())) {
            RequestCreator requestCreator = Picasso.with(rightImage.getContext())
                    .load(ad.getSource());
            resizeRequest(rightImage.getContext(), ad, requestCreator,
                    false, 0.56f);
            requestCreator.transform(imageRequestOption)
                    .error(R.drawable.drawable_bg_black_half_transparent)
                    .into(rightImage);
        }else{
            rightImage.setImageResource(R.drawable.drawable_bg_black_half_transparent);
        }

        if (!TextUtils.isEmpty(ad.getSubtitle())) {
            content.setText(ad.getSubtitle());
        } else{
            content.setText("");
        }
        // An empty caption clears the author text; only a non-empty one is written,
        // behind the "————" prefix.
        if (!TextUtils.isEmpty(ad.getCaption())) {
            author.setText(String.format(Locale.CHINA, "————%s",
                    ad.getCaption()));
        } else{
            author.setText("");
        }

        // Fill the labels from the end; labels without a keyword are cleared
        String[] keywordArray = ad.getKeywordArray();
        // Example: with keywords [a, b], refIdx starts at 1, so label4 gets b, label3 gets a, and
        // labels 2 and 1 are cleared; with six keywords, only the last four are shown and the
        // first two are dropped.
        int refIdx = keywordArray.length-1;
        for (int i=episodeLabels.length-1; i>=0; i--){
            if (refIdx >= 0)
                episodeLabels[i].setText(keywordArray[refIdx]);
            else
                episodeLabels[i].setText("");
            refIdx--;
        }
    }
}
