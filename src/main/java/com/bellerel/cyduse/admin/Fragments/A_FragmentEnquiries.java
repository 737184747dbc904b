/*
 * Shows the signed-in user's enquiries in a list and opens the details screen for a chosen one.
 * Two string arguments drive it. The first is a type flag, "0" or "1", which is sent with the
 * request and passed to the adapter. The second is an optional enquiry id to open automatically
 * once the list arrives. Every onResume sets the layout manager and requests the list again, and
 * the response callback builds a fresh adapter.
 */
package com.bellerel.cyduse.admin.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Activities.Enquiry.A_ActivityEnquiries;
import com.bellerel.cyduse.admin.Activities.Enquiry.A_ActivityEnquiryDetails;
import com.bellerel.cyduse.admin.Adapters.AdapterEnquiries;
import com.bellerel.cyduse.admin.Utils.Utils;
import com.bellerel.cyduse.customer.Models.Enquiry;
import com.bellerel.cyduse.vendor.Fragments.BaseFragment;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.bellerel.cyduse.vendor.WebServices.API_Get_Enquiries;

import java.util.ArrayList;

import org.json.JSONObject;

public class A_FragmentEnquiries extends BaseFragment implements API_Get_Enquiries.ListenerGetOrders, AdapterEnquiries.ListenerEnquiryList{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The type flag, expected to be "0" or "1"; it is sent in the request path and also mapped to
     * the adapter's enquiry type.
     */
    private String mParam1;
    /**
     * The id of an enquiry to open once the list loads; it is cleared after the first load.
     */
    private String mParam2;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    AdapterEnquiries adapterEnquiries;

    public A_FragmentEnquiries() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment A_FragmentEnquiries.
     */
    public static A_FragmentEnquiries newInstance(String param1, String param2) {
        A_FragmentEnquiries fragment = new A_FragmentEnquiries();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.a_fragment_enquiries, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Runs from onResume rather than onViewCreated, so returning from the details screen reloads
     * the list.
     */
    private void initUI() {
        recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
        getData();
    }

    private void getData() {
        utils.showProgress();
        // The path is the user id, a slash, then the flag: for user id 42 and flag "1" it is
        // "42/1". Both branches send the same request.
        if(mParam1.equals("0")){
            new API_Get_Enquiries(mActivity,A_FragmentEnquiries.this).get("ByUserId", SessionLogin.getUser().getId()+"/"+mParam1);
        }
        if(mParam1.equals("1")){
            SessionLogin.getUser();
            new API_Get_Enquiries(mActivity,A_FragmentEnquiries.this).get("ByUserId", SessionLogin.getUser().getId()+"/"+mParam1);
        }
    }

    /**
     * Builds a JSON body covering the 60 days up to today, with both dates in yyyy-MM-dd form. If
     * date handling or JSON building throws, the trace is printed and an empty string is returned.
     */
    private String getParams() {
        String params = "";
        try {
            String endDate = Utils.getCurrentDateTime("yyyy-MM-dd");
            String startDate = Utils.addDays(endDate,"yyyy-MM-dd",-60);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("start_date", startDate);
            jsonObject.put("end_date", endDate);
            params = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public void onResume() {
        super.onResume();
        initUI();
    }

    @Override
    public void getEnquiries(ArrayList<Enquiry> enquiryArrayList) {
        utils.hideProgress();
        this.enquiryArrayList = enquiryArrayList;
        // Any flag other than "0" maps to adapter type 1.
        if(mParam1.equals("0")){
            setList(0);
        } else {
            setList(1);

        }
    }

    ArrayList<Enquiry> enquiryArrayList;

    /**
     * A new adapter is made on every load, so the list always shows the latest response.
     */
    private void setList(int enquiry_type) {
        adapterEnquiries = new AdapterEnquiries(mActivity, enquiryArrayList, A_FragmentEnquiries.this, enquiry_type);
        recycler_view.setAdapter(adapterEnquiries);

        if(mParam2.length()>0){
            for(Enquiry enquiry:enquiryArrayList){
                // Every match opens the details screen, so a duplicated id would launch it more
                // than once.
                if(enquiry.getId().equals(mParam2)){
                    clickEnquiry(enquiry);
                }

            }
            // Cleared so that later reloads from onResume do not reopen the same enquiry.
            mParam2 = "";
        }
    }

    @Override
    public void getEnquiriesFailure(String message) {
        utils.hideProgress();
        showToast(message);
    }

    @Override
    public void clickEnquiry(Enquiry enquiry) {
        // The enquiry is handed over through a static field on A_ActivityEnquiries, which is set
        // before the launch with request code 1056.
        A_ActivityEnquiries.enquiry = enquiry;
        changeActivity(A_ActivityEnquiryDetails.class,1056);


    }
}
