/*
 * Uses ButterKnife to connect InformationInputActivity's view fields to a layout and to route taps
 * on ten views to the activity's single onViewClick method. The constructor looks up every view in
 * source, casts the ones stored in typed fields, and keeps each clickable view in a field of its
 * own so that unbind can later detach its listener. unbind may run only once after binding: it
 * nulls the activity's view fields and every kept view reference, and a second call throws.
 */
package com.jl.shoppingmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class InformationInputActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. The constructor sets it and unbind clears it, and unbind treats
   * null here as the sign that it has already run.
   */
  private InformationInputActivity target;

  /**
   * Each of the ten View fields here holds a clickable view only so that unbind can remove its
   * listener; nothing else in this class reads them.
   */
  private View etAddressView;

  private View licenseImageView;

  private View licenseImageTowView;

  private View licenseImageThreeView;

  private View merchantsImageView;

  private View merchantsImageTowView;

  private View merchantsImageThreeView;

  private View tvLoginView;

  private View llCategoryView;

  private View tvUploadView;

  /**
   * Binds against the window's decor view, so the lookups search the whole activity content; the
   * content view must already be set, or the required views will not be found.
   */
  public InformationInputActivity_ViewBinding(InformationInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each id in source in a fixed order. A missing required id, or a view of the wrong
   * class, stops the constructor with an exception, and the fields assigned before that point stay
   * set.
   */
  public InformationInputActivity_ViewBinding(final InformationInputActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view. The view is looked up untyped and
    // then cast for the field, so the same instance gets both the field and the click listener.
    View view;
    target.etMerchant = Utils.findRequiredViewAsType(source, R.id.et_merchant, "field 'etMerchant'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // etNumber is looked up as a TextView rather than an EditText, so the activity field must have
    // a type that a TextView can be assigned to.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onViewClick'");
    target.etAddress = Utils.castView(view, R.id.et_address, "field 'etAddress'", TextView.class);
    etAddressView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself. It
    // then passes the view to onViewClick, which is shared by all ten views and must tell them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etHobNumber = Utils.findRequiredViewAsType(source, R.id.et_jobNumber, "field 'etHobNumber'", EditText.class);
    target.etDetaAddress = Utils.findRequiredViewAsType(source, R.id.et_deta_address, "field 'etDetaAddress'", EditText.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.license_image, "field 'licenseImage' and method 'onViewClick'");
    target.licenseImage = Utils.castView(view, R.id.license_image, "field 'licenseImage'", ImageView.class);
    licenseImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.license_image_tow, "field 'licenseImageTow' and method 'onViewClick'");
    target.licenseImageTow = Utils.castView(view, R.id.license_image_tow, "field 'licenseImageTow'", ImageView.class);
    licenseImageTowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.license_image_three, "field 'licenseImageThree' and method 'onViewClick'");
    target.licenseImageThree = Utils.castView(view, R.id.license_image_three, "field 'licenseImageThree'", ImageView.class);
    licenseImageThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchants_image, "field 'merchantsImage' and method 'onViewClick'");
    target.merchantsImage = Utils.castView(view, R.id.merchants_image, "field 'merchantsImage'", ImageView.class);
    merchantsImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchants_image_tow, "field 'merchantsImageTow' and method 'onViewClick'");
    target.merchantsImageTow = Utils.castView(view, R.id.merchants_image_tow, "field 'merchantsImageTow'", ImageView.class);
    merchantsImageTowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchants_image_three, "field 'merchantsImageThree' and method 'onViewClick'");
    target.merchantsImageThree = Utils.castView(view, R.id.merchants_image_three, "field 'merchantsImageThree'", ImageView.class);
    merchantsImageThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // title is stored as a plain View, so no cast check is made for it.
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    // ll_category and tv_upload get no activity field and are looked up only to attach the click
    // handler. They are still required, so a missing one throws.
    view = Utils.findRequiredView(source, R.id.ll_category, "method 'onViewClick'");
    llCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onViewClick'");
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InformationInputActivity target = this.target;
    // The target is copied into a local and the field is nulled first, so any later unbind call
    // fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer holds the views after unbinding.
    target.etMerchant = null;
    target.etName = null;
    target.etNumber = null;
    target.etAddress = null;
    target.etHobNumber = null;
    target.etDetaAddress = null;
    target.tvCategory = null;
    target.licenseImage = null;
    target.licenseImageTow = null;
    target.licenseImageThree = null;
    target.merchantsImage = null;
    target.merchantsImageTow = null;
    target.merchantsImageThree = null;
    target.tv_login = null;
    target.title = null;

    // Each anonymous listener captures the activity, so it is removed before the view reference is
    // dropped. These calls assume every kept view is non-null, which holds only if the constructor
    // completed.
    etAddressView.setOnClickListener(null);
    etAddressView = null;
    licenseImageView.setOnClickListener(null);
    licenseImageView = null;
    licenseImageTowView.setOnClickListener(null);
    licenseImageTowView = null;
    licenseImageThreeView.setOnClickListener(null);
    licenseImageThreeView = null;
    merchantsImageView.setOnClickListener(null);
    merchantsImageView = null;
    merchantsImageTowView.setOnClickListener(null);
    merchantsImageTowView = null;
    merchantsImageThreeView.setOnClickListener(null);
    merchantsImageThreeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    llCategoryView.setOnClickListener(null);
    llCategoryView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
  }
}
