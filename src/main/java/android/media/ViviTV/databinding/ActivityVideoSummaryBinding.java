/*
 * Binds the video summary layout into one object of final fields. Its RelativeLayout root holds
 * four LinearLayout rows and nine text views for title, year, grade, category, director, actors
 * and synopsis. Either inflate ends in bind, which looks up thirteen children by id one after
 * another and builds the binding only if every one is found. A single absent child stops the walk
 * and becomes a NullPointerException naming that child's resource, so the layout and this class
 * must declare the same ids.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class ActivityVideoSummaryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSummaryActor;

  @NonNull
  public final LinearLayout llSummaryPerson;

  @NonNull
  public final LinearLayout llVideoCategory;

  @NonNull
  public final LinearLayout llVideoTitle;

  @NonNull
  public final TextView tvSummaryActorPrefix;

  @NonNull
  public final TextView tvSummaryCategory;

  @NonNull
  public final TextView tvSummaryDirector;

  @NonNull
  public final TextView tvSummaryDirectorPrefix;

  @NonNull
  public final TextView tvSummaryGrade;

  /**
   * Typed as MaterialTextView, so the view with id tv_summary_sinopse must be that class or a
   * subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialTextView tvSummarySinopse;

  @NonNull
  public final TextView tvSummaryTitle;

  @NonNull
  public final TextView tvSummaryYear;

  @NonNull
  public final TextView tvVideoActor;

  /**
   * Parameters follow field order, and bind passes its locals in that same order. Many share the
   * type TextView, so swapping two of them would still compile but would wire the wrong views.
   */
  public ActivityVideoSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llSummaryActor, @NonNull LinearLayout llSummaryPerson,
      @NonNull LinearLayout llVideoCategory, @NonNull LinearLayout llVideoTitle,
      @NonNull TextView tvSummaryActorPrefix, @NonNull TextView tvSummaryCategory,
      @NonNull TextView tvSummaryDirector, @NonNull TextView tvSummaryDirectorPrefix,
      @NonNull TextView tvSummaryGrade, @NonNull MaterialTextView tvSummarySinopse,
      @NonNull TextView tvSummaryTitle, @NonNull TextView tvSummaryYear,
      @NonNull TextView tvVideoActor) {
    this.rootView = rootView;
    this.llSummaryActor = llSummaryActor;
    this.llSummaryPerson = llSummaryPerson;
    this.llVideoCategory = llVideoCategory;
    this.llVideoTitle = llVideoTitle;
    this.tvSummaryActorPrefix = tvSummaryActorPrefix;
    this.tvSummaryCategory = tvSummaryCategory;
    this.tvSummaryDirector = tvSummaryDirector;
    this.tvSummaryDirectorPrefix = tvSummaryDirectorPrefix;
    this.tvSummaryGrade = tvSummaryGrade;
    this.tvSummarySinopse = tvSummarySinopse;
    this.tvSummaryTitle = tvSummaryTitle;
    this.tvSummaryYear = tvSummaryYear;
    this.tvVideoActor = tvVideoActor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params. Adding to the
    // parent happens below, by hand, when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSummaryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // The thirteen lookups run in field order, and id is updated before each one. If both
    // tv_summary_grade and tv_video_actor are missing, the break fires at tv_summary_grade, and
    // that is the id reported.
    missingId: {
      id = R.id.ll_summary_actor;
      LinearLayout llSummaryActor = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryActor == null) {
        break missingId;
      }

      id = R.id.ll_summary_person;
      LinearLayout llSummaryPerson = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryPerson == null) {
        break missingId;
      }

      id = R.id.ll_video_category;
      LinearLayout llVideoCategory = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCategory == null) {
        break missingId;
      }

      id = R.id.ll_video_title;
      LinearLayout llVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (llVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_summary_actor_prefix;
      TextView tvSummaryActorPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryActorPrefix == null) {
        break missingId;
      }

      id = R.id.tv_summary_category;
      TextView tvSummaryCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryCategory == null) {
        break missingId;
      }

      id = R.id.tv_summary_director;
      TextView tvSummaryDirector = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryDirector == null) {
        break missingId;
      }

      id = R.id.tv_summary_director_prefix;
      TextView tvSummaryDirectorPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryDirectorPrefix == null) {
        break missingId;
      }

      id = R.id.tv_summary_grade;
      TextView tvSummaryGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryGrade == null) {
        break missingId;
      }

      id = R.id.tv_summary_sinopse;
      MaterialTextView tvSummarySinopse = ViewBindings.findChildViewById(rootView, id);
      if (tvSummarySinopse == null) {
        break missingId;
      }

      id = R.id.tv_summary_title;
      TextView tvSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTitle == null) {
        break missingId;
      }

      id = R.id.tv_summary_year;
      TextView tvSummaryYear = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryYear == null) {
        break missingId;
      }

      id = R.id.tv_video_actor;
      TextView tvVideoActor = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoActor == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The root must be a
      // RelativeLayout, or the cast throws ClassCastException.
      return new ActivityVideoSummaryBinding((RelativeLayout) rootView, llSummaryActor,
          llSummaryPerson, llVideoCategory, llVideoTitle, tvSummaryActorPrefix, tvSummaryCategory,
          tvSummaryDirector, tvSummaryDirectorPrefix, tvSummaryGrade, tvSummarySinopse,
          tvSummaryTitle, tvSummaryYear, tvVideoActor);
    }
    // Turns the numeric id left by the break into its resource name, so the error names the
    // missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
