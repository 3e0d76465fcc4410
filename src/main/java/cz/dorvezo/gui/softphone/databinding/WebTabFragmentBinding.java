/*
 * Gives typed, direct references to the views of the web_tab_fragment layout. The inflate
 * overloads inflate that layout and pass its root to bind. bind looks up fifteen child views by id
 * in a fixed order and builds the binding only if all are present; otherwise it throws a
 * NullPointerException naming the first missing id. The root must be a ConstraintLayout, because
 * bind casts it. Every field is final and assigned once in the private constructor, so a binding
 * can only come from inflate or bind and never holds a null view.
 */
package cz.dorvezo.gui.softphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.dorvezo.gui.softphone.R;
import cz.dorvezo.widget.DorvezoWebView;

@SuppressWarnings("unchecked")
public final class WebTabFragmentBinding implements ViewBinding {
  /**
   * Root view given to bind; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is final and non-null once constructed, since bind refuses to
   * construct with any view absent.
   */
  @NonNull
  public final Button backButton;

  @NonNull
  public final ConstraintLayout debugOverlay;

  @NonNull
  public final Button forwardButton;

  /**
   * Both guideline fields are ConstraintLayout Guideline views and are required like the rest, so
   * a layout lacking either one makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Button homeButton;

  @NonNull
  public final TextView url;

  /**
   * Typed as DorvezoWebView, so the view under this id must be of that class, not a plain WebView.
   */
  @NonNull
  public final DorvezoWebView webErrorPageView;

  @NonNull
  public final FrameLayout webViewContainer;

  @NonNull
  public final ConstraintLayout webViewErrorContainer;

  @NonNull
  public final TextView webViewErrorMessage;

  @NonNull
  public final TextView webViewErrorMessageDetailed;

  @NonNull
  public final Button webViewErrorRetryButton;

  @NonNull
  public final Button webViewSslErrorContinueButton;

  @NonNull
  public final FrameLayout webViewWebErrorContainer;

  /**
   * Private, so the only way in is through bind and its null checks; parameters follow field
   * order.
   */
  private WebTabFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
      @NonNull ConstraintLayout debugOverlay, @NonNull Button forwardButton,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Button homeButton,
      @NonNull TextView url, @NonNull DorvezoWebView webErrorPageView,
      @NonNull FrameLayout webViewContainer, @NonNull ConstraintLayout webViewErrorContainer,
      @NonNull TextView webViewErrorMessage, @NonNull TextView webViewErrorMessageDetailed,
      @NonNull Button webViewErrorRetryButton, @NonNull Button webViewSslErrorContinueButton,
      @NonNull FrameLayout webViewWebErrorContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.debugOverlay = debugOverlay;
    this.forwardButton = forwardButton;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.homeButton = homeButton;
    this.url = url;
    this.webErrorPageView = webErrorPageView;
    this.webViewContainer = webViewContainer;
    this.webViewErrorContainer = webViewErrorContainer;
    this.webViewErrorMessage = webViewErrorMessage;
    this.webViewErrorMessageDetailed = webViewErrorMessageDetailed;
    this.webViewErrorRetryButton = webViewErrorRetryButton;
    this.webViewSslErrorContinueButton = webViewSslErrorContinueButton;
    this.webViewWebErrorContainer = webViewWebErrorContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static WebTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; with attachToParent true it is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.web_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the view lookups, so a layout missing any required id fails here rather than later
    // at first use.
    return bind(root);
  }

  @NonNull
  public static WebTabFragmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id that was not found.
    int id;
    // Breaking out of this labelled block skips the return and falls to the throw below. Lookups
    // run in field order, so with both url and homeButton missing, the error reports homeButton.
    missingId: {
      id = R.id.backButton;
      // findChildViewById returns the view cast to the declared type; a view of another class
      // under this id fails that cast instead of yielding null.
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.debugOverlay;
      ConstraintLayout debugOverlay = ViewBindings.findChildViewById(rootView, id);
      if (debugOverlay == null) {
        break missingId;
      }

      id = R.id.forwardButton;
      Button forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.homeButton;
      Button homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      // The error page view is looked up as an DorvezoWebView, so the layout element with this id
      // must be of that type.
      id = R.id.webErrorPageView;
      DorvezoWebView webErrorPageView = ViewBindings.findChildViewById(rootView, id);
      if (webErrorPageView == null) {
        break missingId;
      }

      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      id = R.id.webViewErrorContainer;
      ConstraintLayout webViewErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewErrorContainer == null) {
        break missingId;
      }

      id = R.id.webViewErrorMessage;
      TextView webViewErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (webViewErrorMessage == null) {
        break missingId;
      }

      id = R.id.webViewErrorMessageDetailed;
      TextView webViewErrorMessageDetailed = ViewBindings.findChildViewById(rootView, id);
      if (webViewErrorMessageDetailed == null) {
        break missingId;
      }

      id = R.id.webViewErrorRetryButton;
      Button webViewErrorRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (webViewErrorRetryButton == null) {
        break missingId;
      }

      id = R.id.webViewSslErrorContinueButton;
      Button webViewSslErrorContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (webViewSslErrorContinueButton == null) {
        break missingId;
      }

      id = R.id.webViewWebErrorContainer;
      FrameLayout webViewWebErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewWebErrorContainer == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root given to bind is not a ConstraintLayout,
      // even when all fifteen children were found.
      return new WebTabFragmentBinding((ConstraintLayout) rootView, backButton, debugOverlay,
          forwardButton, guideline1, guideline2, homeButton, url, webErrorPageView,
          webViewContainer, webViewErrorContainer, webViewErrorMessage, webViewErrorMessageDetailed,
          webViewErrorRetryButton, webViewSslErrorContinueButton, webViewWebErrorContainer);
    }
    // getResourceName converts the numeric id into its full resource name, so the exception
    // message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
