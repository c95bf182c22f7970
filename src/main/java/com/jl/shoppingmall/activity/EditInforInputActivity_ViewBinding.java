/*
 * Attaches the store-information form's views to the activity's fields and sends clicks on nine
 * views to the activity's single onViewClick. The clickable views are the address field, three
 * license image slots, three merchant image slots, the category row and the upload button. Each
 * clickable view is kept in a field so that unbind can remove its listener; the other views are
 * only assigned to the target. The constructor uses the same pattern for every view: look up by
 * id, check it, cast to the field's type. unbind nulls every target field, removes all nine
 * listeners, and throws IllegalStateException if it is called a second time.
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

public class EditInforInputActivity_ViewBinding implements Unbinder {
  private EditInforInputActivity target;

  /**
   * These nine fields hold the clickable views only so that unbind can reach them again; they are
   * not used for anything else.
   */
  private View etAddressView;

  private View licenseImageView;

  private View licenseImageTowView;

  private View licenseImageThreeView;

  private View merchantsImageView;

  private View merchantsImageTowView;

  private View merchantsImageThreeView;

  private View llCategoryView;

  private View tvUploadView;

  public EditInforInputActivity_ViewBinding(EditInforInputActivity target) {
    // Searching from the decor view covers the whole window, so the content layout must be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public EditInforInputActivity_ViewBinding(final EditInforInputActivity target, View source) {
    this.target = target;

    View view;
    target.etMerchant = Utils.findRequiredViewAsType(source, R.id.et_merchant, "field 'etMerchant'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    // et_address is cast to TextView, not EditText, so the layout may use any TextView there; a
    // tap on it goes to onViewClick.
    view = Utils.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onViewClick'");
    target.etAddress = Utils.castView(view, R.id.et_address, "field 'etAddress'", TextView.class);
    etAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etHobNumber = Utils.findRequiredViewAsType(source, R.id.et_jobNumber, "field 'etHobNumber'", EditText.class);
    target.etDetaAddress = Utils.findRequiredViewAsType(source, R.id.et_deta_address, "field 'etDetaAddress'", EditText.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    // The three license slots and the three merchant slots below follow the same steps. They all
    // call the same onViewClick, so the activity must tell them apart by view id.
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
    // title is bound as a plain View with no cast, so any view type is accepted for that id.
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    // ll_category and tv_upload have click handlers but no fields, so only their Views are kept.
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
    EditInforInputActivity target = this.target;
    // Because target is nulled right after this check, a repeated unbind fails here and not
    // partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.title = null;

    // Each listener is removed before its view reference is dropped. The listeners capture the
    // activity, and leaving them on the views would keep it reachable.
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
    llCategoryView.setOnClickListener(null);
    llCategoryView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
  }
}
