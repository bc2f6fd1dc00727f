/*
 * Binds the views of the twitter_list_item layout, whose root is a MaterialCardView, to ten typed
 * fields: text views, a button and an image view. Callers obtain an instance through inflate,
 * which inflates the layout and hands the root to bind, or through bind on a view they already
 * hold. bind checks each required child in a fixed order and creates the binding only if every one
 * is present. The first absent child stops the lookup and raises an exception naming that id.
 * getRoot returns the card itself so it can be placed in a view hierarchy.
 */
package com.melvonor.twitter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.twitter.R;

@SuppressWarnings("unused")
public final class TwitterListItemBinding implements ViewBinding {
  @NonNull
  private final com.google.android.material.card.MaterialCardView rootView;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView twitterContent;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView twitterEntityUrl;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView twitterFavoriteCount;

  @NonNull
  public final com.google.android.material.button.MaterialButton twitterMore;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView twitterPicture;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView twitterRetweetCount;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView twitterStart;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView twitterTitle;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView twitterType;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView twitterUrl;

  /**
   * Private, so instances are created only by bind after every view has been found non-null.
   */
  private TwitterListItemBinding(@NonNull com.google.android.material.card.MaterialCardView rootView,
      @NonNull com.google.android.material.textview.MaterialTextView twitterContent,
      @NonNull com.google.android.material.textview.MaterialTextView twitterEntityUrl,
      @NonNull com.google.android.material.textview.MaterialTextView twitterFavoriteCount,
      @NonNull com.google.android.material.button.MaterialButton twitterMore,
      @NonNull androidx.appcompat.widget.AppCompatImageView twitterPicture,
      @NonNull com.google.android.material.textview.MaterialTextView twitterRetweetCount,
      @NonNull com.google.android.material.textview.MaterialTextView twitterStart,
      @NonNull com.google.android.material.textview.MaterialTextView twitterTitle,
      @NonNull com.google.android.material.textview.MaterialTextView twitterType,
      @NonNull com.google.android.material.textview.MaterialTextView twitterUrl) {
    this.rootView = rootView;
    this.twitterContent = twitterContent;
    this.twitterEntityUrl = twitterEntityUrl;
    this.twitterFavoriteCount = twitterFavoriteCount;
    this.twitterMore = twitterMore;
    this.twitterPicture = twitterPicture;
    this.twitterRetweetCount = twitterRetweetCount;
    this.twitterStart = twitterStart;
    this.twitterTitle = twitterTitle;
    this.twitterType = twitterType;
    this.twitterUrl = twitterUrl;
  }

  @Override
  @NonNull
  public com.google.android.material.card.MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TwitterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwitterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent provide layout params without adding the
    // view. When attaching is requested the view is added afterwards, so a null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.twitter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then resolves the ten children from the freshly inflated root.
    return bind(root);
  }

  @NonNull
  public static TwitterListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below while id
    // keeps the last attempted value. For example, if twitter_more is absent, the three lookups
    // before it succeed, id holds R.id.twitter_more, and the break skips the remaining six.
    missingId: {
      id = R.id.twitter_content;
      com.google.android.material.textview.MaterialTextView twitterContent = ViewBindings.findChildViewById(rootView, id);
      if (twitterContent == null) {
        break missingId;
      }

      id = R.id.twitter_entity_url;
      com.google.android.material.textview.MaterialTextView twitterEntityUrl = ViewBindings.findChildViewById(rootView, id);
      if (twitterEntityUrl == null) {
        break missingId;
      }

      id = R.id.twitter_favorite_count;
      com.google.android.material.textview.MaterialTextView twitterFavoriteCount = ViewBindings.findChildViewById(rootView, id);
      if (twitterFavoriteCount == null) {
        break missingId;
      }

      id = R.id.twitter_more;
      com.google.android.material.button.MaterialButton twitterMore = ViewBindings.findChildViewById(rootView, id);
      if (twitterMore == null) {
        break missingId;
      }

      // twitter_picture is expected as an AppCompatImageView and twitter_more as a MaterialButton;
      // every other child is a MaterialTextView.
      id = R.id.twitter_picture;
      androidx.appcompat.widget.AppCompatImageView twitterPicture = ViewBindings.findChildViewById(rootView, id);
      if (twitterPicture == null) {
        break missingId;
      }

      id = R.id.twitter_retweet_count;
      com.google.android.material.textview.MaterialTextView twitterRetweetCount = ViewBindings.findChildViewById(rootView, id);
      if (twitterRetweetCount == null) {
        break missingId;
      }

      id = R.id.twitter_start;
      com.google.android.material.textview.MaterialTextView twitterStart = ViewBindings.findChildViewById(rootView, id);
      if (twitterStart == null) {
        break missingId;
      }

      id = R.id.twitter_title;
      com.google.android.material.textview.MaterialTextView twitterTitle = ViewBindings.findChildViewById(rootView, id);
      if (twitterTitle == null) {
        break missingId;
      }

      id = R.id.twitter_type;
      com.google.android.material.textview.MaterialTextView twitterType = ViewBindings.findChildViewById(rootView, id);
      if (twitterType == null) {
        break missingId;
      }

      // This is the last of the ten checks; passing it means every field will be non-null.
      id = R.id.twitter_url;
      com.google.android.material.textview.MaterialTextView twitterUrl = ViewBindings.findChildViewById(rootView, id);
      if (twitterUrl == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a MaterialCardView and throws
      // ClassCastException otherwise.
      return new TwitterListItemBinding((com.google.android.material.card.MaterialCardView) rootView,
          twitterContent, twitterEntityUrl, twitterFavoriteCount, twitterMore, twitterPicture,
          twitterRetweetCount, twitterStart, twitterTitle, twitterType, twitterUrl);
    }
    // Reached only through a break; getResourceName converts the id of the first missing view into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
