/*
 * Connects the suggestion-form layout to a SuggestFragment by assigning seven views, found by id
 * in the source view, to the fragment's fields. Taps on the submit button go through a debouncing
 * listener to the fragment's OnClick. unbind() undoes the binding by nulling those fields,
 * removing the listener and dropping the target, and it refuses to run twice.
 */
package cn.calvarex.mobile.smart.community.fragment.propertyfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

public class SuggestFragment_ViewBinding<T extends SuggestFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind() can remove the click listener it registered on the button.
   */
  private View suggestionsBtnView;

  @UiThread
  public SuggestFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.suggestionsAddress = Utils.findRequiredViewAsType(source, R.id.suggestions_address, "field 'suggestionsAddress'", EditText.class);
    target.suggestionsAddressRl = Utils.findRequiredViewAsType(source, R.id.suggestions_address_rl, "field 'suggestionsAddressRl'", RelativeLayout.class);
    target.suggestionsUser = Utils.findRequiredViewAsType(source, R.id.suggestions_user, "field 'suggestionsUser'", EditText.class);
    target.suggestionsTel = Utils.findRequiredViewAsType(source, R.id.suggestions_tel, "field 'suggestionsTel'", EditText.class);
    target.suggestionsDetail = Utils.findRequiredViewAsType(source, R.id.suggestions_detail, "field 'suggestionsDetail'", EditText.class);
    target.suggestionsRv = Utils.findRequiredViewAsType(source, R.id.suggestions_rv, "field 'suggestionsRv'", RecyclerView.class);
    // Looking the button up once as a View lets the same object be cast into the field and given
    // the listener; a missing id throws, and the quoted text names both uses.
    View view = Utils.findRequiredView(source, R.id.suggestions_btn, "field 'suggestionsBtn' and method 'OnClick'");
    target.suggestionsBtn = Utils.castView(view, R.id.suggestions_btn, "field 'suggestionsBtn'", Button.class);
    suggestionsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view passed here is the button itself, so the fragment's switch on getId() reaches
        // its submit branch.
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind(), so a repeat call fails here instead of
    // touching views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.suggestionsAddress = null;
    target.suggestionsAddressRl = null;
    target.suggestionsUser = null;
    target.suggestionsTel = null;
    target.suggestionsDetail = null;
    target.suggestionsRv = null;
    target.suggestionsBtn = null;

    suggestionsBtnView.setOnClickListener(null);
    suggestionsBtnView = null;

    this.target = null;
  }
}
