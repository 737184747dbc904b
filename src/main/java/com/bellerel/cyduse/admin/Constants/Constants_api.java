/*
 * Holds the server's endpoint addresses as public static strings, each built by appending a path
 * to one base address. All values are computed once, in declaration order, when the class is first
 * loaded, so every endpoint reflects the base address in effect at that moment. Paths ending in a
 * slash are prefixes that callers complete with further segments; the others are whole endpoint
 * addresses.
 */
package com.bellerel.cyduse.admin.Constants;

/// Getting api url ///

public class Constants_api {

    /**
     * Read from the system property cyduse.baseUrl, falling back to the default when the property
     * is unset; it needs a trailing slash, because every path below is appended without a leading
     * one.
     */
    public static String baseURL = System.getProperty("cyduse.baseUrl", "https://www.shop.example/");

    /**
     * Copied from baseURL at class load, and the endpoints below are built from this copy, so
     * assigning either field later changes none of the endpoint strings already built.
     */
    public static String url = baseURL;

    /**
     * Unlike every other field here, these two are bare names and are not joined with url.
     */
    public static String status = "status";
    public static String message = "message";

    /// Authentication //
    public static String login = url+"users/authenticate";
    public static String register = url+"users/register";
    public static String updatePassword = url+"users/updatePassword";
    public static String getUserId = url+"users/userIdByUsername";
    public static String otpVerify = url+"users/otpVerification";
    public static String getOTP = url+"users/resendOtp";
    public static String updateProfile = url+"users/updateProfile";
    public static String changeMobileNumber = url+"users/changeMobileNumber";

    public static String saveAddress = url+"vendor/saveAddress";
    public static String saveAccountDetails = url+"vendor/saveAccountDetails";
    public static String updateAccountDetails = url+"vendor/updateAccountDetails";
    public static String updateAccountDetailsCustomer = url+"customer/updateAccountDetails";


    public static String saveAccountDetailsCustomer = url+"customer/saveAccountDetails";

    ////All Participant ////
    public static String getProducts = url+"products";
    public static String filter = url+"products/filter";
    /**
     * This uses the singular product path, unlike the plural products above; both forms appear
     * throughout this class.
     */
    public static String deleteProduct = url+"product/delete";

    public static String getVendors = url+"vendors";
    public static String getCustomers = url+"customers";
    ////// Customer ////////
    public static String updateUserDetails = url+"allData/forWaiter";
    public static String products = url+"products/allProducts";
    public static String saveCustomerAddress = url+"customer/saveAddress";
    public static String updateCustomerAddress = url+"customer/updateAddress";
    public static String updateDeviceToken = url+"users/updateDeviceId";

    /// Enquiry ///
    public static String enquiryProduct = url+"enquiry/create";
    /**
     * Same address as enquiryByID; the trailing slash means the caller appends the rest of the
     * path.
     */
    public static String getEnquiryDetails = url+"enquiry/get/";
    public static String getEnquiries = url+"enquiries/filter/";
    public static String completeEnquiry = url+"enquiry/markAsCompleted/";
    public static String sendNotification = url+"users/sendNotification";
    public static String getChat = url+"enquiry/getConversationMessages";
    public static String saveMessage = url+"enquiry/saveMessage";

    /***** Enquiry data */
    public static String initiateVendorEnquiry = url+"enquiry/initiateVendorEnquiry";
    public static String enquiryBetweenDate = url+"enquiries/filterBetween";
    public static String enquiryByID = url+"enquiry/get/";
    /**
     * A prefix for filtering; the caller adds segments after the slash.
     */
    public static String enquiryByMobile= url+"enquiries/filterBy/";
    public static String vendorEnquiryStatus= url+"enquiry/vendorEnquiryStatus";

    public static String updateCount= url+"enquiry/updateCount";
    public static String count= url+"enquiry/enquiryCount";

    public static String updateECount= url+"enquiry/update";

    ///// Notification ///
    public static String notifications = url+"notifications";
    public static String notificationCreate = url+"notification/create";
    public static String notificationEdit = url+"notification/edit";
    public static String notificationDelete = url+"notification/delete";

    /////Order ////
    public static String versions = url+"versions";

    public static String category = url+"category";
    public static String order = url+"order/create";
    public static String cancelOrder = url+"order/cancel";
    /**
     * Like the other entries that end in a slash, getOrders is only a prefix; callers append the
     * rest of the path.
     */
    public static String getOrders = url+"orders/";
    public static String changeStatus = url+"order/updateOrderStatus";
    public static String changeRRStatus = url+"order/updateRRStatus";
    public static String changeRROption = url+"order/updateRROption";
    public static String updateRRTrackNumber = url+"order/updateRRTrackNumber";


    public static String updateShipmentDetails = url+"order/updateShipmentDetails";

    ////// Admin //////
    /// Category ///
    public static String addCategory = url+"category/create";
    /**
     * Like the notification, subcategory and promocode groups, category uses a singular path
     * followed by create, delete or edit, plus a plural path for the full list.
     */
    public static String deleteCategory = url+"category/delete";
    public static String editCategory = url+"category/edit";
    public static String getCategory = url+"categories";

    ///// Sub Category //////
    public static String addSubCategory = url+"subcategory/create";
    public static String deleteSubCategory = url+"subcategory/delete";
    public static String editSubCategory = url+"subcategory/edit";
    public static String getSubCategory = url+"subcategories";

    ///// Product
    public static String getProductDetails = url+"product/get/";
    public static String getPartNumbers = url+"product/partNumbers";

    /**
     * The vendor and admin variants of add and edit resolve to identical addresses, so a change to
     * one path does not carry over to its twin.
     */
    public static String addProductByVendor = url+"product/add";
    public static String editProductByVendor = url+"product/edit";
    public static String addProductByAdmin = url+"product/add";
    public static String editProductByAdmin = url+"product/edit";
    public static String getToBeApprovedProducts = url+"products/waitingForApproval";

    //////Promo //////

    public static String addPromo = url+"promocode/create";
    public static String deletePromo = url+"promocode/delete";
    public static String editPromo = url+"promocode/edit";
    public static String getPromo = url+"promocodes";

    /// Compatible Products /
    public static String compatibleProduct = url+"product/compatibleProduct";
    public static String removeCompatibleProduct = url+"product/removeCompatibleProduct";
    /**
     * A prefix; the rest of the path is appended after the trailing slash.
     */
    public static String compatibleProductsOf= url+"product/compatibleProductsOf/";

    //// Scrap Car parts ///

    public static String scrapCarParts = url+"product/scrapCarParts";

    /// Master Data ///
    public static String getMasterData = url+"masterData";

    //// Assign Order ////
    public static String assignOrder = url+"purchaseOrder/add";
    /**
     * Also a prefix that ends in a slash.
     */
    public static String getAssignedOrder= url+"purchaseOrders/";

    ///// payment ///////

    public static String getAllPayments = url+"vendorPayments/allVendorsDue";
    public static String pay = url+"vendorPayment/add";
    public static String orderDetails = url+"order/";
    public static String vendorPayments = url+"vendorPayments/";

    /* scrap car parts */
    public static String addScrap= url+"scrapCarPart/create";
    public static String deleteScrap= url+"scrapCarPart/delete";
    public static String editScrap= url+"scrapCarPart/edit";
    /**
     * getScrap ends with a slash, unlike addScrap, deleteScrap and editScrap, so it alone is used
     * as a prefix.
     */
    public static String getScrap= url+"scrapCarParts/";

    /* Dashboard */
    public static String dashboard = url+"dashboard";
}
