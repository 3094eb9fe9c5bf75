/*
 * Binds the live_channel_list_item_home layout, whose root is a RelativeLayout, to final
 * references to four of its child views. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks each id up in order and constructs the binding only if all four are
 * present; otherwise it throws a NullPointerException naming the first missing id.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveChannelListItemHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed only as View, like nameText, so bind accepts any view class under these ids; callers
   * must cast before using image or text methods.
   */
  @NonNull
  public final View homeLogo;

  @NonNull
  public final View nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView qualityText;

  public LiveChannelListItemHomeBinding(@NonNull RelativeLayout rootView, @NonNull View homeLogo,
      @NonNull View nameText, @NonNull TextView numberText, @NonNull TextView qualityText) {
    this.rootView = rootView;
    this.homeLogo = homeLogo;
    this.nameText = nameText;
    this.numberText = numberText;
    this.qualityText = qualityText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChannelListItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChannelListItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root rather than parent.
    // addView then attaches it when requested, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.live_channel_list_item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChannelListItemHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.home_live_channel_item_logo;
      // Assigning to View needs no class check, so only absence of this id can stop the bind here;
      // numberText and qualityText below still require TextView instances.
      View homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.live_channellist_item_name_txt;
      View nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.live_channellist_item_num_txt;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.tv_channel_quality;
      TextView qualityText = ViewBindings.findChildViewById(rootView, id);
      if (qualityText == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout; otherwise
      // ClassCastException is thrown.
      return new LiveChannelListItemHomeBinding((RelativeLayout) rootView, homeLogo, nameText,
          numberText, qualityText);
    }
    // id names the first failed lookup; for example, a missing tv_channel_quality yields a message
    // ending in :id/tv_channel_quality.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
