/*
 * Lets the customer build a vehicle search step by step: maker, then model, then year and variant,
 * then modification. Each picker reads its options from SessionLogin master data, filtered by the
 * id chosen one step up, and shows them in a single-choice MaterialDialog. The chosen id goes into
 * a field and its label into the matching TextView. Choosing a higher step clears the steps that
 * depend on it. Search requires only a maker; it turns the ids and labels into a JSON string,
 * saves it with SessionData and opens the product list with it.
 */
package com.bellerel.cyduse.customer.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Session.SessionData;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.customer.Activities.CustomerActivity;
import com.bellerel.cyduse.vendor.Fragments.BaseFragment;
import com.bellerel.cyduse.vendor.Models.NameId;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import java.util.ArrayList;

import org.json.JSONObject;

public class C_FragmentHome_Car extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.tv_year)
    TextView tv_select_year;
    @BindView(R.id.tv_modification)
    TextView tv_select_modification;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.tv_car_maker)
    TextView tv_select_car_maker;
    @BindView(R.id.tv_car_model)
    TextView tv_select_model;
    @BindView(R.id.tv_variant)
    TextView tv_select_variant;
    /**
     * Selected ids for each step. An empty string means nothing is chosen yet, and this is what
     * the later pickers check before they open.
     */
    String carMaker = "";
    String model = "";
    String year = "";
    String variant = "";
    String engine = "";
    private String mParam1, mParam2;

    public C_FragmentHome_Car() {
        // Required empty public constructor
    }

    public static C_FragmentHome_Car newInstance(String param1, String param2) {
        C_FragmentHome_Car fragment = new C_FragmentHome_Car();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.c_fragment_home_car, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setFont();
    }

    public void refresh() {
    }

    private void setFont() {
        tv_select_car_maker.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_select_model.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_select_year.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_select_variant.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_select_modification.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_search.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    @OnClick(R.id.tv_car_maker)
    void tv_select_car_maker() {
        // Labels are added in list order, so a dialog position points to the same NameId in list.
        ArrayList<NameId> list = SessionLogin.getVehicle_makers();
        ArrayList<String> items = new ArrayList<>();
        for (NameId nameId : list) {
            items.add(nameId.getName());
        }
        // Passing -1 opens the dialog with no item checked.
        new MaterialDialog.Builder(mActivity).items(items).title("Select Car Maker").itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                // Guards against a callback with no selection before list is read.
                if (position >= 0) {
                    carMaker = list.get(position).getId();
                    tv_select_car_maker.setText(text.toString());
                    // A new maker makes model, year, variant and modification stale, so all of
                    // them are cleared; the maker itself is kept.
                    reset();
                }
                return true;
            }
        }).show();
    }

    @OnClick(R.id.tv_car_model)
    void tv_select_model() {
        if (carMaker.length() == 0) {
            showToast("Select Car Maker");
        } else {
            // Only models whose parent is the chosen maker id are offered.
            ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_models", carMaker);
            ArrayList<String> items = new ArrayList<>();
            for (NameId nameId : list) {
                items.add(nameId.getName());
            }
            new MaterialDialog.Builder(mActivity).items(items).title("Select Model").itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                @Override
                public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                    if (position >= 0) {
                        model = list.get(position).getId();
                        tv_select_model.setText(text.toString());
                        // A new model clears year, variant and modification, which all depend on
                        // the model.
                        resetModification();
                    }
                    return true;
                }
            }).show();
        }
    }

    /**
     * Clears the three steps below model, both labels and ids, and leaves maker and model as they
     * are.
     */
    private void resetModification() {

        tv_select_variant.setText("");
        tv_select_modification.setText("");
        tv_select_year.setText("");
        variant = "";
        engine = "";
        year = "";

    }

    /**
     * Clears every step below maker, both labels and ids.
     */
    private void reset() {

        tv_select_variant.setText("");
        tv_select_modification.setText("");
        tv_select_model.setText("");
        tv_select_year.setText("");
        variant = "";
        engine = "";
        model = "";
        year = "";
    }

    @OnClick(R.id.tv_year)
    void tv_select_year() {
        if (model.length() == 0) {
            showToast("Select Car Model");
        } else {
            // Years come from the chosen model. The dialog shows getYear(), but the value stored
            // is the row's id.
            ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_years", model);
            ArrayList<String> items = new ArrayList<>();
            for (NameId nameId : list) {
                items.add(nameId.getYear());
            }
            new MaterialDialog.Builder(mActivity).items(items).title("Select Year").itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                @Override
                public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                    if (position >= 0) {
                        year = list.get(position).getId();
                        tv_select_year.setText(text.toString());
                    }
                    return true;
                }
            }).show();
        }
    }

    @OnClick(R.id.tv_modification)
    void tv_select_modification() {
        // Modification options depend on the variant, so a variant must be chosen first.
        if (variant.length() == 0) {
            showToast("Select Car Variant");
        } else {
            ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_engine", variant);
            ArrayList<String> items = new ArrayList<>();
            for (NameId nameId : list) {
                items.add(nameId.getName());
            }
            new MaterialDialog.Builder(mActivity).items(items).title("Select Modification").itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                @Override
                public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                    if (position >= 0) {
                        engine = list.get(position).getId();
                        tv_select_modification.setText(text.toString());
                    }
                    return true;
                }
            }).show();
        }
    }

    @OnClick(R.id.tv_variant)
    void tv_select_variant() {
        if (model.length() == 0) {
            showToast("Select Car Model");
        } else {
            // Like years, variants depend on the model, so year and variant can be chosen in
            // either order.
            ArrayList<NameId> list = SessionLogin.getChildMaster("vehicle_variants", model);
            ArrayList<String> items = new ArrayList<>();
            for (NameId nameId : list) {
                items.add(nameId.getName());
            }
            new MaterialDialog.Builder(mActivity).items(items).title("Select Variant").itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                @Override
                public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                    if (position >= 0) {
                        variant = list.get(position).getId();
                        tv_select_variant.setText(text.toString());
                        // A new variant clears only the modification and leaves year as it is.
                        engine = "";
                        tv_select_modification.setText("");
                    }
                    return true;
                }
            }).show();
        }
    }


    @OnClick(R.id.btn_search)
    void search() {
        // Runs only when a maker is chosen. The host activity must be a CustomerActivity, since
        // getActivity() is cast to it before the product list fragment is shown with the built
        // params.
        if (validation()) {
            ((CustomerActivity) getActivity()).setFragent(C_FragmentProducts.newInstance(getParams(), ""), "C_FragmentProducts");
        }

    }

    /**
     * Builds the search body from three parts: user_id when logged in, otherwise a role_id; the
     * chosen ids; and the visible labels. For example, maker id 7 with nothing else chosen gives
     * made_by "7" and empty year, model, variant and engine. An exception before the string is
     * built is printed, leaves params empty and saves nothing.
     */
    private String getParams() {
        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            if(SessionLogin.getLoginSession()){
                jsonObject.put("user_id", SessionLogin.getUser().getId());
            }else{
                jsonObject.put("role_id", "3");
            }

            jsonObject.put("made_by", carMaker);
            jsonObject.put("year", year);
            jsonObject.put("model", model);
            jsonObject.put("variant", variant);
            jsonObject.put("engine", engine);

            // Filters this screen does not offer are sent empty; active is true and
            // with_compatible is "1".
            jsonObject.put("category_id", "");
            jsonObject.put("sub_category_id", "");
            jsonObject.put("min_price", "");
            jsonObject.put("max_price", "");
            jsonObject.put("brand", "");
            jsonObject.put("vendor_id", "");
            jsonObject.put("active", true);
            jsonObject.put("Part_number", "");
            jsonObject.put("with_compatible", "1");
            jsonObject.put("search_key", "");
            jsonObject.put("Part_number", "");

            // Labels are read from the TextViews, so a cleared step sends an empty name.
            jsonObject.put("made_by_name", tv_select_car_maker.getText().toString());
            jsonObject.put("year_name", tv_select_year.getText().toString());
            jsonObject.put("model_name", tv_select_model.getText().toString());
            jsonObject.put("variant_name", tv_select_variant.getText().toString());
            jsonObject.put("modification_name", tv_select_modification.getText().toString());

            params = jsonObject.toString();
            SessionData.saveFilterParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Only the maker is required; the other steps may stay empty and are then sent as empty
     * strings.
     */
    private boolean validation() {
        boolean status = true;
        if (carMaker.length() == 0) {
            showToast("Select car maker!");
            status = false;
        }
        return status;
    }
    /**
     * Blanks the five selection labels.
     */
    void btn_reset() {
        tv_select_car_maker.setText("");
        tv_select_model.setText("");
        tv_select_year.setText("");
        tv_select_modification.setText("");
        tv_select_variant.setText("");
    }

}
