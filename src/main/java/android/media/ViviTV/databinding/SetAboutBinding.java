/*
 * Gives typed, final references to the views of the set_about layout. Callers either inflate the
 * layout with inflate or inflateAndAttach, which both finish by calling bind, or call bind
 * directly on a root that is already inflated. bind looks up sixteen required children by ID in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names it. When all are present, it casts the root to LinearLayout and passes everything to the
 * constructor.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageViewFixWHR;

/**
 * A view binding class for the views in layout file set_about.xml
 */
public final class SetAboutBinding implements ViewBinding {
    /**
     * Launches the view binding from the 'root' view.
     *
     * @param root legit instance of layout 'root' view
     * @return the view binding of layout 'root' view
     * @throws NullPointerException in case the view means a child view of the
     *                              'root' view that doesn't exist at the 'root' view
     */
    @NonNull
    public static SetAboutBinding bind(@NonNull View root) {
        // Declared outside the labeled block so that it still holds the failing ID after a break.
        int id;
        // Every failed lookup breaks out of this block and skips the return, so only a root that
        // contains all sixteen children reaches the constructor.
        missingId: {
            id = R.id.btn_check_update;
            Button btnCheckUpdate = ViewBindings.findChildViewById(root, id);
            if (btnCheckUpdate == null) {
                break missingId;
            }

            id = R.id.iv_download_qr_code;
            // The view with this ID must be a RoundedImageViewFixWHR or a subclass; otherwise the
            // assignment of the generic result throws ClassCastException.
            RoundedImageViewFixWHR ivDownloadQrCode = ViewBindings.findChildViewById(root, id);
            if (ivDownloadQrCode == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(root, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ll_download_qr_wrapper;
            LinearLayout llDownloadQrWrapper = ViewBindings.findChildViewById(root, id);
            if (llDownloadQrWrapper == null) {
                break missingId;
            }

            id = R.id.rl_right_wrapper;
            RelativeLayout rlRightWrapper = ViewBindings.findChildViewById(root, id);
            if (rlRightWrapper == null) {
                break missingId;
            }

            // Only set_about_layout2, 3, 5 and 6 are looked up, so the binding has no field for
            // any other number in that series.
            id = R.id.set_about_layout2;
            LinearLayout setAboutLayout2 = ViewBindings.findChildViewById(root, id);
            if (setAboutLayout2 == null) {
                break missingId;
            }

            id = R.id.set_about_layout3;
            LinearLayout setAboutLayout3 = ViewBindings.findChildViewById(root, id);
            if (setAboutLayout3 == null) {
                break missingId;
            }

            id = R.id.set_about_layout5;
            LinearLayout setAboutLayout5 = ViewBindings.findChildViewById(root, id);
            if (setAboutLayout5 == null) {
                break missingId;
            }

            id = R.id.set_about_layout6;
            LinearLayout setAboutLayout6 = ViewBindings.findChildViewById(root, id);
            if (setAboutLayout6 == null) {
                break missingId;
            }

            id = R.id.tv_about_us;
            TextView tvAboutUs = ViewBindings.findChildViewById(root, id);
            if (tvAboutUs == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            TextView tvAppName = ViewBindings.findChildViewById(root, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_tech_support;
            TextView tvTechSupport = ViewBindings.findChildViewById(root, id);
            if (tvTechSupport == null) {
                break missingId;
            }

            id = R.id.tv_tips_qr_code;
            TextView tvTipsQrCode = ViewBindings.findChildViewById(root, id);
            if (tvTipsQrCode == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(root, id);
            if (tvVersion == null) {
                break missingId;
            }

            // Looked up as an ImageView and stored in userSetMainBack, while the next ID, with the
            // _tv suffix, is a separate TextView stored in userSetMainBackText.
            id = R.id.user_set_main_back;
            ImageView userSetMainBack = ViewBindings.findChildViewById(root, id);
            if (userSetMainBack == null) {
                break missingId;
            }

            id = R.id.user_set_main_back_tv;
            TextView userSetMainBackTv = ViewBindings.findChildViewById(root, id);
            if (userSetMainBackTv == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException. Arguments
            // are positional and must keep the constructor's order, because several share the
            // TextView or LinearLayout type and a swap would still compile.
            return new SetAboutBinding((LinearLayout) root, btnCheckUpdate, ivDownloadQrCode, ivLogo,
                    llDownloadQrWrapper, rlRightWrapper, setAboutLayout2, setAboutLayout3,
                    setAboutLayout5, setAboutLayout6, tvAboutUs, tvAppName, tvTechSupport, tvTipsQrCode,
                    tvVersion, userSetMainBack, userSetMainBackTv);
        }
        // Reached only by a break, so id is the first absent ID in lookup order. For example, if
        // btn_check_update and iv_download_qr_code exist but iv_logo does not, the message ends
        // with a name of the form package:id/iv_logo, and no later ID is checked.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a new view hierarchy without a parent.
     *
     * @param inflater LayoutInflater for this view binding
     * @return A new view binding object ready to be bound.
     */
    @NonNull
    public static SetAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives an unattached root with no layout parameters taken from a parent.
        return inflateAndAttach(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the given parent view
     * and optionally attaches to the given parent's hierarchy.
     *
     * @param inflater LayoutInflater for this view binding
     * @param parent The optional parent view
     * @param attachToParent {@code true} to attach
     * @return A new view binding object ready to be bound.
     */
    @NonNull
    public static SetAboutBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToRoot false the inflater returns the layout's own root; the parent, if any,
        // only supplies layout parameters, and attaching happens separately below.
        View root = inflater.inflate(R.layout.set_about, parent, false);
        if (attachToParent) {
            // A null parent combined with a true attachToParent throws NullPointerException here.
            parent.addView(root);
        }
        // bind runs after attaching, so a missing child throws with root already added to parent.
        return bind(root);
    }

    /**
     * getRootLayout and getRoot both return this object; only the declared type differs.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public final Button checkUpdateButton;

    /**
     * Bound from R.id.iv_download_qr_code.
     */
    @NonNull
    public final RoundedImageViewFixWHR downloadQrCode;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final LinearLayout downloadQrWrapper;

    @NonNull
    public final RelativeLayout rightWrapper;

    /**
     * Bound from R.id.set_about_layout2; the numbered fields keep the same gaps as their IDs.
     */
    @NonNull
    public final LinearLayout aboutLayout2;

    @NonNull
    public final LinearLayout aboutLayout3;

    @NonNull
    public final LinearLayout aboutLayout5;

    @NonNull
    public final LinearLayout aboutLayout6;

    @NonNull
    public final TextView aboutUsText;

    @NonNull
    public final TextView appNameText;

    @NonNull
    public final TextView techSupportText;

    @NonNull
    public final TextView tipsQrCodeText;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final ImageView userSetMainBack;

    @NonNull
    public final TextView userSetMainBackText;

    /**
     * Stores the given views without checks. The non-null annotations are kept true by bind, which
     * only calls this after every lookup has succeeded.
     */
    public SetAboutBinding(@NonNull LinearLayout rootLayout, @NonNull Button checkUpdateButton,
            @NonNull RoundedImageViewFixWHR downloadQrCode, @NonNull ImageView logoImage,
            @NonNull LinearLayout downloadQrWrapper, @NonNull RelativeLayout rightWrapper,
            @NonNull LinearLayout aboutLayout2, @NonNull LinearLayout aboutLayout3,
            @NonNull LinearLayout aboutLayout5, @NonNull LinearLayout aboutLayout6,
            @NonNull TextView aboutUsText, @NonNull TextView appNameText,
            @NonNull TextView techSupportText, @NonNull TextView tipsQrCodeText,
            @NonNull TextView versionText, @NonNull ImageView userSetMainBack,
            @NonNull TextView userSetMainBackText) {
        this.rootLayout = rootLayout;
        this.checkUpdateButton = checkUpdateButton;
        this.downloadQrCode = downloadQrCode;
        this.logoImage = logoImage;
        this.downloadQrWrapper = downloadQrWrapper;
        this.rightWrapper = rightWrapper;
        this.aboutLayout2 = aboutLayout2;
        this.aboutLayout3 = aboutLayout3;
        this.aboutLayout5 = aboutLayout5;
        this.aboutLayout6 = aboutLayout6;
        this.aboutUsText = aboutUsText;
        this.appNameText = appNameText;
        this.techSupportText = techSupportText;
        this.tipsQrCodeText = tipsQrCodeText;
        this.versionText = versionText;
        this.userSetMainBack = userSetMainBack;
        this.userSetMainBackText = userSetMainBackText;
    }
}
