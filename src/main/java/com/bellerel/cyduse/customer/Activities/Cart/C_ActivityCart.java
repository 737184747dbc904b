/*
 * Shows the cart held in SessionCart, totals it with a flat delivery fee, applies an optional
 * promo code from a list fetched on each resume, and sends checkout to login, address entry or the
 * checkout screen. onResume rebuilds the adapter and prices, then requests promos; onGetPromo
 * replaces promoList. subTotal, deliveryFee, discount, total and appliedPromo are shared state:
 * setPrice resets them from the cart, handlePromo overwrites discount and total, and checkOut
 * hands them on. Quantity changes from the adapter come back through changeQty, which reprices and
 * closes the screen once the cart is empty.
 */
package com.bellerel.cyduse.customer.Activities.Cart;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Utils.Utils;
import com.bellerel.cyduse.admin.WebServices.API_Get_Promo;
import com.bellerel.cyduse.customer.Activities.Address.C_ActivityAddAddress;
import com.bellerel.cyduse.customer.Activities.Landing.C_ActivityLogin;
import com.bellerel.cyduse.customer.Adapters.AdapterCartProduct;
import com.bellerel.cyduse.customer.Models.Cart;
import com.bellerel.cyduse.customer.Models.Promo;
import com.bellerel.cyduse.customer.Session.SessionCart;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import java.util.ArrayList;

/**
 * Receives promo results from API_Get_Promo and cart changes from AdapterCartProduct.
 */
public class C_ActivityCart extends BaseActivityBack implements API_Get_Promo.ListenerGet_Promo, AdapterCartProduct.ListenerCart {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    private AdapterCartProduct adapterProduct;

    @BindView(R.id.tv_promo_code)
    TextView tvPromoCode;

    @BindView(R.id.tv_sub_total)
    TextView tvSubTotal;

    @BindView(R.id.tv_delivery_fee)
    TextView tvDeliveryFee;


    @BindView(R.id.tv_total)
    TextView tvTotal;

    @BindView(R.id.tv_dis)
    TextView tvDis;


    /**
     * Promos from the last non-empty fetch; empty until the first fetch returns, so a code entered
     * before then is rejected as not matching.
     */
    private ArrayList<Promo> promoList=new ArrayList<>();
    /**
     * Promo whose discount is currently in discount and total; null when none applies, and passed
     * to checkout as a Parcelable.
     */
    private Promo appliedPromo;
    /**
     * Amounts in the currency shown by rs; once a promo is applied, total is subTotal plus
     * deliveryFee minus discount.
     */
    private double total=0.0;
    private double subTotal=0.0;
    private double deliveryFee =0.0;
    private double discount  = 0.0 ;

    /**
     * Currency prefix read from resources in initUI; empty until then.
     */
    String rs = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_activity_cart);
        initUI();
    }

    @Override
    protected void onResume() {
        // Rebuilding here picks up cart changes made on other screens. Promos are requested
        // afterwards, so a code still on screen is re-checked against the previous promoList.
        setList();
        getPromos();
        super.onResume();
    }

    private void getPromos() {
        utils.showProgress();
        new API_Get_Promo(mActivity,this).Get_Promo("");
    }

    @OnClick(R.id.btn_proceed_to_checkout)
    void checkOut() {
        // Three outcomes: not logged in opens login with finishAfterLogin; logged in without a
        // saved address opens address entry under request 1001; otherwise checkout opens under
        // 1111 with the promo and the three amounts.
        if(validation()) {
            if (SessionLogin.getLoginSession()) {
                if ((SessionLogin.getCustomer().getCustomer_addresses() != null) && (SessionLogin.getCustomer().getCustomer_addresses().size() != 0)) {
                    Bundle b = new Bundle();
                    b.putParcelable("Promo", appliedPromo);
                    b.putDouble("total", total);
                    b.putDouble("discount", discount);
                    b.putDouble("deliveryFee", deliveryFee);
                    // Request 1111 lets onActivityResult forward a successful order to the caller
                    // and close this screen.
                    changeActivity(C_ActivityCheckout.class, b, 1111);
                } else {
                    // On RESULT_OK for 1001, onActivityResult runs checkOut again.
                    changeActivity(C_ActivityAddAddress.class, 1001);
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("finishAfterLogin", "yes");
                changeActivity(C_ActivityLogin.class, bundle);
            }
        }
    }

    private boolean validation() {
        // Only an empty cart blocks checkout here.
        if(SessionCart.getCart().size() > 0)
            return true;
        showToast("Cart empty.!");
        return false;
    }

    private void initUI() {
        rs = getResources().getString(R.string.rs);
        setTitle("Products");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setFocusable(true);
        recyclerView.setFocusableInTouchMode(true);
        recyclerView.requestFocus();
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void setList() {
        setPrice();
        adapterProduct=new AdapterCartProduct(mActivity,this);
        recyclerView.setAdapter(adapterProduct);
    }


    /**
     * Recomputes from scratch, so any earlier discount is dropped before the promo on screen is
     * re-checked. Example: items at 200 x 2 and 50 x 1 give subTotal 450, deliveryFee 150 and
     * total 600. Prices are stored as strings and parsed here; a non-numeric price throws
     * NumberFormatException.
     */
    private void setPrice(){
        subTotal = 0.0;
        discount = 0.0;
        for(Cart cart : SessionCart.getCart())
        {
            double sellingPrice = Double.parseDouble(cart.getSellingPrice());
            int qty = cart.getQty();
            subTotal+= sellingPrice*qty;
        }
        tvSubTotal.setText(rs + " " + Utils.format(subTotal));
        // Delivery fee is a flat 150 whatever the cart value.
        deliveryFee = 150.0;
        total = subTotal+ deliveryFee;

        tvDeliveryFee.setText(rs + " " + deliveryFee);
        tvTotal.setText(rs + " " + Utils.format(total));
        tvDis.setText(rs + discount);
        // A code still shown from an earlier apply is re-validated against the new subtotal, so
        // removing items can drop a promo whose minimum is no longer met.
        if(tvPromoCode.length()>0){
            checkPromoWhileEdit(tvPromoCode.getText().toString());
        }
    }


    /**
     * Silent counterpart of checkPromo used after repricing: instead of toasting, it clears the
     * code and reprices when the code is unknown or below its minimum. Clearing the text before
     * setPrice stops the recursion, since setPrice only calls back here while the field is
     * non-empty.
     */
    private void checkPromoWhileEdit(String code) {
        Log.e("checkPromo","checkPromo");
        boolean codeIdMatched = false;
        for(Promo promo : promoList) {
            if(code.equals(promo.getCode())) {
                codeIdMatched = true;
                double min_purchase = Double.parseDouble(promo.getMin_purchase());
                if(subTotal >= min_purchase) {
                    handlePromo(promo);
                }else {
                    appliedPromo = null;
                    tvPromoCode.setText("");
                    tvPromoCode.setHint("Promo code");
                    setPrice();
                }
                break;
            }
        }

        if(!codeIdMatched){
            appliedPromo = null;
            tvPromoCode.setText("");
            tvPromoCode.setHint("Promo code");
            setPrice();
        }
    }


    /**
     * Opens a text-input dialog; the trimmed entry goes to checkPromo when the user confirms.
     */
    public void edit() {
        new MaterialDialog.Builder(this)
                .title("Enter promo code")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input(
                        "Promo code",
                        "",
                        new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                checkPromo("" + input.toString().trim());
                            }
                        }
                )
                .show();
    }


    /**
     * Compares codes exactly, case-sensitive, and stops at the first match. Example: min_purchase
     * 500 with subTotal 450 toasts the minimum and leaves the current promo and totals unchanged.
     */
    private void checkPromo(String code) {
        Log.e("checkPromo","checkPromo");
        boolean codeIdMatched = false;
        for(Promo promo : promoList) {
            if(code.equals(promo.getCode())) {
                codeIdMatched = true;
                double min_purchase = Double.parseDouble(promo.getMin_purchase());
                if(subTotal >= min_purchase) {
                    handlePromo(promo);
                }else {
                    showToast("Cart value should be "+ rs + " " +min_purchase+" for this Promo code.!");
                }
                break;
            }
        }

        if(!codeIdMatched){
            showToast("Promo code doesn't match.!");
        }
    }

    /**
     * Discount is a percentage of subTotal plus deliveryFee, capped at max_cashback. Example:
     * total 600 at 10 percent gives 60; with max_cashback 50 it becomes 50 and total 550. total is
     * rebuilt first, so a second code replaces the previous discount instead of stacking on it.
     * The toast also shows on each re-validation after a cart change.
     */
    private void handlePromo(Promo promo){
        tvPromoCode.setText(promo.getCode());
        String dis_per = promo.getDiscount_percent();
        appliedPromo=promo;
        double per = Double.parseDouble(dis_per);
        total = subTotal + deliveryFee;
        double dis = (total*per)/100;
        double maxCashBack = Double.parseDouble(promo.getMax_cashback());
        if(dis > maxCashBack){
            dis = maxCashBack;
        }

        tvDis.setText(rs + " " + Utils.format(dis));
        discount = dis;
        total = total - discount;
        tvTotal.setText(rs + " " + Utils.format(total));
        showToast("Discount " + rs +discount +" has been applied successfully.!");
    }

    @OnClick(R.id.tv_promo_code)
    void promoCode() {
        edit();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A completed order in checkout ends this screen too and forwards its result data to
        // whatever opened the cart.
        if(requestCode == 1111) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
        }

        if(requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                checkOut();
            }
        }
    }

    /*API*/
    @Override
    public void onGetPromo(ArrayList<Promo> list) {
        utils.hideProgress();
        // An empty response keeps the previous list instead of clearing it.
        if(list.size()>0){
            promoList.clear();
            promoList=list;
        }
    }

    @Override
    public void Get_PromoFailure(String message) {
        utils.hideProgress();
        Utils.alertBox(mActivity,message);
    }

    /**
     * Called by the adapter after it changes the cart.
     */
    @Override
    public void changeQty() {
        setPrice();
        checkCount();
    }

    private void checkCount() {
        // Closes the screen once the last item is gone.
        if(SessionCart.getCart().size()==0){
            finish();
        }
    }

}
