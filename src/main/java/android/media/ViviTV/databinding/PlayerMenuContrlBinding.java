/*
 * Binds a LinearLayout root to a fixed set of child LinearLayouts, ImageViews and TextViews, so
 * callers reach them through typed final fields instead of repeated findViewById calls. inflate
 * builds the tree from the layout and calls bind. bind looks up every child id in a set order and
 * passes them all to the constructor. If any one child is missing, no binding is created and a
 * NullPointerException names that id. The binding only holds references into the root's hierarchy
 * and adds no state or behaviour of its own.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerMenuContrlBinding implements ViewBinding {
    /**
     * The outer view returned by getRoot; bind sets it from the root passed in, not from a child
     * lookup.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout chooseSet;

    @NonNull
    public final LinearLayout fav;

    @NonNull
    public final TextView favTv;

    @NonNull
    public final LinearLayout list;

    /**
     * Bound from id ll_epg_wrapper, so searching layouts for this field's name will not find it.
     */
    @NonNull
    public final LinearLayout epgWrapper;

    /**
     * Bound from id ll_report.
     */
    @NonNull
    public final LinearLayout report;

    /**
     * Bound from id player_menu_switch_source; the field name does not match the id.
     */
    @NonNull
    public final TextView switchSourceTv;

    /**
     * scalor, sharp, source, srt and voice each pair a LinearLayout with ImageViews whose ids end
     * in _left and _right. The binding stores them independently, so any coordination between them
     * is up to the caller.
     */
    @NonNull
    public final LinearLayout scalor;

    @NonNull
    public final ImageView scalorLeft;

    @NonNull
    public final ImageView scalorRight;

    @NonNull
    public final TextView scalorTv;

    @NonNull
    public final LinearLayout sharp;

    @NonNull
    public final ImageView sharpLeft;

    @NonNull
    public final ImageView sharpRight;

    @NonNull
    public final TextView sharpTv;

    @NonNull
    public final TextView showEpgInfo;

    @NonNull
    public final LinearLayout source;

    @NonNull
    public final ImageView sourceLeft;

    @NonNull
    public final ImageView sourceRight;

    @NonNull
    public final TextView sourceTv;

    @NonNull
    public final LinearLayout srt;

    @NonNull
    public final ImageView srtLeft;

    @NonNull
    public final ImageView srtRight;

    /**
     * Bound from id srt_set_tex.
     */
    @NonNull
    public final TextView srtSetText;

    @NonNull
    public final LinearLayout srtSetting;

    @NonNull
    public final TextView srtTv;

    @NonNull
    public final TextView tvReport;

    @NonNull
    public final LinearLayout voice;

    /**
     * voice1 through voice10 are separate fields, not an array, so code that walks them as a
     * sequence must list each one explicitly.
     */
    @NonNull
    public final ImageView voice1;

    @NonNull
    public final ImageView voice10;

    @NonNull
    public final ImageView voice2;

    @NonNull
    public final ImageView voice3;

    @NonNull
    public final ImageView voice4;

    @NonNull
    public final ImageView voice5;

    @NonNull
    public final ImageView voice6;

    @NonNull
    public final ImageView voice7;

    @NonNull
    public final ImageView voice8;

    @NonNull
    public final ImageView voice9;

    @NonNull
    public final ImageView voiceLeft;

    @NonNull
    public final ImageView voiceRight;

    /**
     * Parameters are positional and many share a type, so swapping two ImageView or TextView
     * arguments still compiles but binds the wrong views. This order must match the call at the
     * end of bind.
     */
    public PlayerMenuContrlBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout chooseSet, @NonNull LinearLayout fav, @NonNull TextView favTv,
            @NonNull LinearLayout list, @NonNull LinearLayout epgWrapper,
            @NonNull LinearLayout report, @NonNull TextView switchSourceTv,
            @NonNull LinearLayout scalor, @NonNull ImageView scalorLeft,
            @NonNull ImageView scalorRight, @NonNull TextView scalorTv,
            @NonNull LinearLayout sharp, @NonNull ImageView sharpLeft,
            @NonNull ImageView sharpRight, @NonNull TextView sharpTv,
            @NonNull TextView showEpgInfo, @NonNull LinearLayout source,
            @NonNull ImageView sourceLeft, @NonNull ImageView sourceRight,
            @NonNull TextView sourceTv, @NonNull LinearLayout srt, @NonNull ImageView srtLeft,
            @NonNull ImageView srtRight, @NonNull TextView srtSetText,
            @NonNull LinearLayout srtSetting, @NonNull TextView srtTv, @NonNull TextView tvReport,
            @NonNull LinearLayout voice, @NonNull ImageView voice1, @NonNull ImageView voice10,
            @NonNull ImageView voice2, @NonNull ImageView voice3, @NonNull ImageView voice4,
            @NonNull ImageView voice5, @NonNull ImageView voice6, @NonNull ImageView voice7,
            @NonNull ImageView voice8, @NonNull ImageView voice9, @NonNull ImageView voiceLeft,
            @NonNull ImageView voiceRight) {
        // Each field is assigned once with no null check here; that relies on bind having verified
        // every child first.
        this.rootLayout = rootLayout;
        this.chooseSet = chooseSet;
        this.fav = fav;
        this.favTv = favTv;
        this.list = list;
        this.epgWrapper = epgWrapper;
        this.report = report;
        this.switchSourceTv = switchSourceTv;
        this.scalor = scalor;
        this.scalorLeft = scalorLeft;
        this.scalorRight = scalorRight;
        this.scalorTv = scalorTv;
        this.sharp = sharp;
        this.sharpLeft = sharpLeft;
        this.sharpRight = sharpRight;
        this.sharpTv = sharpTv;
        this.showEpgInfo = showEpgInfo;
        this.source = source;
        this.sourceLeft = sourceLeft;
        this.sourceRight = sourceRight;
        this.sourceTv = sourceTv;
        this.srt = srt;
        this.srtLeft = srtLeft;
        this.srtRight = srtRight;
        this.srtSetText = srtSetText;
        this.srtSetting = srtSetting;
        this.srtTv = srtTv;
        this.tvReport = tvReport;
        this.voice = voice;
        this.voice1 = voice1;
        this.voice10 = voice10;
        this.voice2 = voice2;
        this.voice3 = voice3;
        this.voice4 = voice4;
        this.voice5 = voice5;
        this.voice6 = voice6;
        this.voice7 = voice7;
        this.voice8 = voice8;
        this.voice9 = voice9;
        this.voiceLeft = voiceLeft;
        this.voiceRight = voiceRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, which is the view to attach or show;
        // every child field points into its hierarchy.
        return rootLayout;
    }

    @NonNull
    public static PlayerMenuContrlBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no LayoutParams for the root, so layout_
        // attributes on the root element of the layout are ignored until the view is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerMenuContrlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed for layout params only. Attaching is left to the check below, so
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.player_menu_contrl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child is reported only after the view has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    public static PlayerMenuContrlBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress. When a lookup returns null, the break jumps
        // past the return and the error is built from that id.
        int id;
        missingId: {
            id = R.id.chooseSet;
            // The view type comes from the assignment: a view found under this id but of another
            // class throws ClassCastException here, not the missing-view exception.
            LinearLayout chooseSet = ViewBindings.findChildViewById(rootView, id);
            if (chooseSet == null) {
                break missingId;
            }

            id = R.id.fav;
            LinearLayout fav = ViewBindings.findChildViewById(rootView, id);
            if (fav == null) {
                break missingId;
            }

            // fav_tv is checked after fav, so if both are absent the message names fav.
            id = R.id.fav_tv;
            TextView favTv = ViewBindings.findChildViewById(rootView, id);
            if (favTv == null) {
                break missingId;
            }

            id = R.id.list;
            LinearLayout list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.ll_epg_wrapper;
            LinearLayout epgWrapper = ViewBindings.findChildViewById(rootView, id);
            if (epgWrapper == null) {
                break missingId;
            }

            id = R.id.ll_report;
            LinearLayout report = ViewBindings.findChildViewById(rootView, id);
            if (report == null) {
                break missingId;
            }

            // The field switchSourceTv is filled from this id; renaming either side means keeping
            // this lookup, the constructor parameter and the field in step.
            id = R.id.player_menu_switch_source;
            TextView switchSourceTv = ViewBindings.findChildViewById(rootView, id);
            if (switchSourceTv == null) {
                break missingId;
            }

            id = R.id.scalor;
            LinearLayout scalor = ViewBindings.findChildViewById(rootView, id);
            if (scalor == null) {
                break missingId;
            }

            id = R.id.scalor_left;
            ImageView scalorLeft = ViewBindings.findChildViewById(rootView, id);
            if (scalorLeft == null) {
                break missingId;
            }

            id = R.id.scalor_right;
            ImageView scalorRight = ViewBindings.findChildViewById(rootView, id);
            if (scalorRight == null) {
                break missingId;
            }

            id = R.id.scalor_tv;
            TextView scalorTv = ViewBindings.findChildViewById(rootView, id);
            if (scalorTv == null) {
                break missingId;
            }

            // Each group, such as sharp, sharp_left, sharp_right and sharp_tv, is checked
            // container first, so a layout missing the whole group reports the container id.
            id = R.id.sharp;
            LinearLayout sharp = ViewBindings.findChildViewById(rootView, id);
            if (sharp == null) {
                break missingId;
            }

            id = R.id.sharp_left;
            ImageView sharpLeft = ViewBindings.findChildViewById(rootView, id);
            if (sharpLeft == null) {
                break missingId;
            }

            id = R.id.sharp_right;
            ImageView sharpRight = ViewBindings.findChildViewById(rootView, id);
            if (sharpRight == null) {
                break missingId;
            }

            id = R.id.sharp_tv;
            TextView sharpTv = ViewBindings.findChildViewById(rootView, id);
            if (sharpTv == null) {
                break missingId;
            }

            id = R.id.show_epg_info;
            TextView showEpgInfo = ViewBindings.findChildViewById(rootView, id);
            if (showEpgInfo == null) {
                break missingId;
            }

            id = R.id.source;
            LinearLayout source = ViewBindings.findChildViewById(rootView, id);
            if (source == null) {
                break missingId;
            }

            id = R.id.source_left;
            ImageView sourceLeft = ViewBindings.findChildViewById(rootView, id);
            if (sourceLeft == null) {
                break missingId;
            }

            id = R.id.source_right;
            ImageView sourceRight = ViewBindings.findChildViewById(rootView, id);
            if (sourceRight == null) {
                break missingId;
            }

            id = R.id.source_tv;
            TextView sourceTv = ViewBindings.findChildViewById(rootView, id);
            if (sourceTv == null) {
                break missingId;
            }

            id = R.id.srt;
            LinearLayout srt = ViewBindings.findChildViewById(rootView, id);
            if (srt == null) {
                break missingId;
            }

            id = R.id.srt_left;
            ImageView srtLeft = ViewBindings.findChildViewById(rootView, id);
            if (srtLeft == null) {
                break missingId;
            }

            id = R.id.srt_right;
            ImageView srtRight = ViewBindings.findChildViewById(rootView, id);
            if (srtRight == null) {
                break missingId;
            }

            id = R.id.srt_set_tex;
            TextView srtSetText = ViewBindings.findChildViewById(rootView, id);
            if (srtSetText == null) {
                break missingId;
            }

            id = R.id.srt_setting;
            LinearLayout srtSetting = ViewBindings.findChildViewById(rootView, id);
            if (srtSetting == null) {
                break missingId;
            }

            id = R.id.srt_tv;
            TextView srtTv = ViewBindings.findChildViewById(rootView, id);
            if (srtTv == null) {
                break missingId;
            }

            id = R.id.tv_report;
            TextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            id = R.id.voice;
            LinearLayout voice = ViewBindings.findChildViewById(rootView, id);
            if (voice == null) {
                break missingId;
            }

            // Lookups run in the order of the id names, so voice_10 is checked before voice_2; if
            // both are absent, the exception names voice_10.
            id = R.id.voice_1;
            ImageView voice1 = ViewBindings.findChildViewById(rootView, id);
            if (voice1 == null) {
                break missingId;
            }

            id = R.id.voice_10;
            ImageView voice10 = ViewBindings.findChildViewById(rootView, id);
            if (voice10 == null) {
                break missingId;
            }

            id = R.id.voice_2;
            ImageView voice2 = ViewBindings.findChildViewById(rootView, id);
            if (voice2 == null) {
                break missingId;
            }

            id = R.id.voice_3;
            ImageView voice3 = ViewBindings.findChildViewById(rootView, id);
            if (voice3 == null) {
                break missingId;
            }

            id = R.id.voice_4;
            ImageView voice4 = ViewBindings.findChildViewById(rootView, id);
            if (voice4 == null) {
                break missingId;
            }

            id = R.id.voice_5;
            ImageView voice5 = ViewBindings.findChildViewById(rootView, id);
            if (voice5 == null) {
                break missingId;
            }

            id = R.id.voice_6;
            ImageView voice6 = ViewBindings.findChildViewById(rootView, id);
            if (voice6 == null) {
                break missingId;
            }

            id = R.id.voice_7;
            ImageView voice7 = ViewBindings.findChildViewById(rootView, id);
            if (voice7 == null) {
                break missingId;
            }

            id = R.id.voice_8;
            ImageView voice8 = ViewBindings.findChildViewById(rootView, id);
            if (voice8 == null) {
                break missingId;
            }

            id = R.id.voice_9;
            ImageView voice9 = ViewBindings.findChildViewById(rootView, id);
            if (voice9 == null) {
                break missingId;
            }

            // voice_left and voice_right come after all numbered voice views, so they are reported
            // only when every voice_N is present.
            id = R.id.voice_left;
            ImageView voiceLeft = ViewBindings.findChildViewById(rootView, id);
            if (voiceLeft == null) {
                break missingId;
            }

            id = R.id.voice_right;
            ImageView voiceRight = ViewBindings.findChildViewById(rootView, id);
            if (voiceRight == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root cast to LinearLayout happens
            // here, so a root of another class throws ClassCastException after all children were
            // found.
            return new PlayerMenuContrlBinding((LinearLayout) rootView, chooseSet, fav, favTv,
                    list, epgWrapper, report, switchSourceTv, scalor, scalorLeft, scalorRight,
                    scalorTv, sharp, sharpLeft, sharpRight, sharpTv, showEpgInfo, source, sourceLeft,
                    sourceRight, sourceTv, srt, srtLeft, srtRight, srtSetText, srtSetting, srtTv,
                    tvReport, voice, voice1, voice10, voice2, voice3, voice4, voice5, voice6,
                    voice7, voice8, voice9, voiceLeft, voiceRight);
        }
        // getResourceName gives the id's full name with package and type, so the message shows
        // which entry was missing; for example, it ends in id/fav_tv when that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
