/*
 * Connects PersonalDataActivity's annotated fields to views found in the source view and routes
 * taps on re_haad, ll_gerder, ll_birthday and tv_title_right to target.onViewClick. A lookup
 * through Utils fails if a view is missing or has the wrong type. Because of this, every id listed
 * here must exist in the layout used by the activity. Each clickable view is kept in its own field
 * so unbind can remove its listener. unbind clears target first, so it can run only once.
 */
package com.jl.shoppingmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * A null value means unbind has already run.
   */
  private PersonalDataActivity target;

  private View view2131297269;

  private View view2131296933;

  private View view2131296931;

  private View view2131297665;

  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // Uses the decor view as the lookup root, so the activity must call setContentView before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'imageView'", CircleImageView.class);
    target.data_name = Utils.findRequiredViewAsType(source, R.id.data_name, "field 'data_name'", EditText.class);
    target.data_number = Utils.findRequiredViewAsType(source, R.id.data_number, "field 'data_number'", TextView.class);
    target.data_gerder = Utils.findRequiredViewAsType(source, R.id.data_gerder, "field 'data_gerder'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    // title is bound as a plain View with no type check, so any view type with this id is
    // accepted.
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    view = Utils.findRequiredView(source, R.id.re_haad, "method 'onViewClick'");
    view2131297269 = view;
    // All four listeners forward to the same onViewClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gerder, "method 'onViewClick'");
    view2131296933 = view;
    // Each tap passes through the binding's debouncing listener before the activity's own
    // isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onViewClick'");
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onViewClick'");
    view2131297665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDataActivity target = this.target;
    // Checked before target is nulled, so a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.data_name = null;
    target.data_number = null;
    target.data_gerder = null;
    target.tv_birthday = null;
    target.title = null;

    // Listeners are removed before the view fields are dropped. This releases the anonymous
    // classes' references to the activity.
    view2131297269.setOnClickListener(null);
    view2131297269 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131297665.setOnClickListener(null);
    view2131297665 = null;
  }
}
