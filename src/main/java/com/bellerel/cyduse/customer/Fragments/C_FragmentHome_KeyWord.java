/*
 * Reads a search text and a part number and refuses the search when both are blank. Otherwise it
 * builds a JSON filter from them, stores it in SessionData and asks the host CustomerActivity to
 * show C_FragmentProducts with the same string. The fields are styled once the view exists, and
 * search runs only from the button tap.
 */
package com.bellerel.cyduse.customer.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Session.SessionData;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.customer.Activities.CustomerActivity;
import com.bellerel.cyduse.vendor.Fragments.BaseFragment;

import org.json.JSONObject;

/**
 * Keyword search form: a search text and/or a part number, saved as the filter that
 * C_FragmentProducts lists.
 */
public class C_FragmentHome_KeyWord extends BaseFragment {

    @BindView(R.id.et_search_key)
    EditText et_search_key;
    @BindView(R.id.et_part_number)
    EditText et_part_number;
    @BindView(R.id.btn_search)
    Button btn_search;

    public static C_FragmentHome_KeyWord newInstance(String param1, String param2) {
        return new C_FragmentHome_KeyWord();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.c_fragment_home_keyword, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        et_search_key.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_part_number.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_search.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    @OnClick(R.id.btn_search)
    void search() {
        // Both values are trimmed, so whitespace alone counts as blank. For example, "  " with ""
        // shows the toast, while "" with "AB12" goes on with search_key "" and Part_number "AB12".
        String searchKey = et_search_key.getText().toString().trim();
        String partNumber = et_part_number.getText().toString().trim();
        if (searchKey.length() == 0 && partNumber.length() == 0) {
            showToast("Enter keyword or part number!");
        } else {
            ((CustomerActivity) getActivity()).setFragent(C_FragmentProducts.newInstance(getParams(searchKey, partNumber), ""), "C_FragmentProducts");
        }
    }

    /**
     * The keys C_FragmentProducts and C_ActivityFilter read back, the car ones left empty.
     */
    private String getParams(String searchKey, String partNumber) {
        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // Every car and range key is written as an empty string rather than left out, so a
            // reader sees the full key set with only the two search values filled.
            for (String key : new String[]{"made_by", "year", "model", "variant", "engine", "category_id", "sub_category_id",
                    "min_price", "max_price", "brand", "made_by_name", "year_name", "model_name", "variant_name"})
                jsonObject.put(key, "");
            // Part_number is written with a capital P, unlike the other keys, and any reader must
            // use the same spelling.
            jsonObject.put("Part_number", partNumber);
            jsonObject.put("search_key", searchKey);
            params = jsonObject.toString();
            // The filter is saved before returning, so it is in SessionData by the time
            // C_FragmentProducts is created. An exception before this line skips the save and
            // returns the empty string.
            SessionData.saveFilterParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
}
