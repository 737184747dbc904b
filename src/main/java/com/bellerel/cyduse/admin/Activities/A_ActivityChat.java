/*
 * Shows and runs the message thread of one enquiry, with data flowing from intent extras through
 * JSON request builders to the chat web services and back into chatList and its adapter. onCreate
 * reads the shared enquiry's completion state, reads the extras, clears the notification counter
 * and starts a loop that fetches the whole thread every 30 s. Each fetch replaces the list,
 * rebuilds the adapter and reports the thread to API_Chat_Update. For role "2" a scripted reply is
 * also posted when the message count hits certain values. Outgoing texts are shown locally first
 * and then posted, and the post callbacks rewrite the last list entry's status. Images are picked
 * after a storage permission check, compressed, previewed, then uploaded.
 */
package com.bellerel.cyduse.admin.Activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Activities.Enquiry.A_ActivityEnquiries;
import com.bellerel.cyduse.admin.Adapters.AdapterChat;
import com.bellerel.cyduse.admin.Constants.Constants_api;
import com.bellerel.cyduse.admin.Models.Chat;
import com.bellerel.cyduse.admin.Utils.Utils;
import com.bellerel.cyduse.admin.WebServices.API_Chat;
import com.bellerel.cyduse.admin.WebServices.API_Chat_Image;
import com.bellerel.cyduse.admin.WebServices.API_Chat_Update;
import com.bellerel.cyduse.admin.WebServices.API_Get_Chat;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public class A_ActivityChat extends BaseActivityBack implements
        API_Get_Chat.ListenerGetChat,
        API_Chat_Image.ListenerChatImage,
        API_Chat.ListenerChat,
        AdapterChat.ListenerChatList,
        API_Chat_Update.ListenerChat {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.mes_area)
    LinearLayout mes_area;
    @BindView(R.id.et_mes)
    EditText etMes;
    @BindView(R.id.iv_product_slide)
    ImageView iv_product_slide;
    @BindView(R.id.rl_image_slide)
    RelativeLayout rl_image_slide;
    @BindView(R.id.iv_chat)
    ImageView iv_chat;
    @BindView(R.id.iv_right)
    ImageView iv_right;

    @BindView(R.id.rl_image_chat)
    RelativeLayout rl_image_chat;

    /**
     * Created in startTask; stopRepeatingTask dereferences it, which is why onDestroy wraps that
     * call in a try.
     */
    private Handler mHandler;

    private AdapterChat adapterChat;

    /**
     * Replaced wholesale by getChat, and locally appended to by updateMessages; the adapter is
     * built over this same list.
     */
    private ArrayList<Chat> chatList = new ArrayList<>();

    /**
     * Filled from the intent extras in getData and read by every request builder below; "to" is
     * the other party's id.
     */
    private String enquiry_id = "", to = "";

    /**
     * Set by onImagePicked to the compressed file; send() uploads whatever it holds.
     */
    private File chatImage = null;

    /**
     * Overwritten from the intent only for role "2", where it feeds the first scripted message.
     */
    private String price = "0";

    /**
     * Milliseconds between fetches, so 30000 is one fetch every 30 seconds.
     */
    private int mInterval = 30000;

    /**
     * The first run is called directly from startRepeatingTask, so the first fetch starts during
     * onCreate and later ones are posted on mHandler.
     */
    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            try {
                getMessages();
            } finally {
                // always reschedule, even if fetching the messages throws
                mHandler.postDelayed(mStatusChecker, mInterval);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        initUI();
    }

    /**
     * Any exception aborts the remaining steps, so a failure in getData also skips the
     * notification counter reset below.
     */
    private void initUI() {
        try {
            setTitle("Enquiry");
            setData();
            rl_image_chat.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            recyclerView.setLayoutManager(layoutManager);
            iv_product_slide.setOnTouchListener(new ImageMatrixTouchHandler(iv_product_slide.getContext()));
            getData();
            // Clears the unread enquiry counter kept in the "notification" preferences, since
            // opening the chat counts as reading it.
            SharedPreferences pref = getSharedPreferences("notification", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("eCount", 0);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setData() {
        // A chat opened from product details has no enquiry.
        if (A_ActivityEnquiries.enquiry == null) return;
        Log.e("getIs_completed()", "" + A_ActivityEnquiries.enquiry.getIs_completed());
        // Reads the static enquiry set by A_ActivityEnquiries. A completed enquiry ("1") hides the
        // input area, so only image viewing remains.
        if (A_ActivityEnquiries.enquiry.getIs_completed().equals("1")) {
            mes_area.setVisibility(View.GONE);
            if (SessionLogin.getUser().getRole_id().equals("3")) {
                showToast("This enquiry has been completed, Kindly start a new enquiry for further queries!");
            }
        }
    }

    /**
     * The intent must carry extras, or getExtras() returns null and initUI's catch swallows the
     * failure before polling starts.
     */
    private void getData() {
        to = getIntent().getExtras().getString("to");
        enquiry_id = getIntent().getExtras().getString("enquiry_id");
        if (SessionLogin.getUser().getRole_id().equals("2")) {
            price = getIntent().getStringExtra("price");
        }
        for (String key : getIntent().getExtras().keySet()) {
            // getString yields null for extras that are not Strings, so those keys log "null".
            Object value = getIntent().getExtras().getString(key);
            Log.e(key, "****22-->" + value);
        }
        // Hidden again by getChat or getChatFailure, whichever the first fetch reaches.
        utils.showProgress();
        startTask();
    }

    /**
     * A new adapter is built on every call, so each poll redraws the whole thread and jumps to its
     * last message.
     */
    private void setMessages() {
        if (chatList.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapterChat = new AdapterChat(mActivity, chatList, this);
            recyclerView.setAdapter(adapterChat);
            recyclerView.scrollToPosition(chatList.size() - 1);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void getMessages() {
        new API_Get_Chat(mActivity, this).get(getParams_2());
    }

    private void updateChat() {
        new API_Chat_Update(mActivity, this).updateChat(updateChatParams());
    }

    /**
     * Sent after each fetch with the current user, the enquiry and the other party's id as
     * from_id; its callbacks only log.
     */
    private String updateChatParams() {
        String res = "";
        try {
            JSONObject jmain = new JSONObject();
            jmain.put("user_id", SessionLogin.getUser().getId());
            jmain.put("enquiry_id", enquiry_id);
            jmain.put("from_id", to);
            res = jmain.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Role "1" asks for the thread under the other party's id; every other role uses its own id.
     */
    private String getParams_2() {
        String res = "";
        try {
            JSONObject jmain = new JSONObject();
            if (SessionLogin.getUser().getRole_id().equals("1")) {
                jmain.put("user_id", to);
            } else {
                jmain.put("user_id", SessionLogin.getUser().getId());
            }
            jmain.put("enquiry_id", enquiry_id);
            res = jmain.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Because the list is replaced by the server copy, a locally appended message not yet stored
     * by the server vanishes until a later fetch returns it.
     */
    @Override
    public void getChat(ArrayList<Chat> list) {
        utils.hideProgress();
        chatList = list;
        setMessages();
        updateChat();
        // The scripted flow keys off the fetched count, e.g. an empty thread gives 0 and triggers
        // the greeting.
        if (SessionLogin.getUser().getRole_id().equals("2")) {
            msgBot(list.size());
        }
    }

    @Override
    public void getChatFailure(String message) {
        utils.hideProgress();
        showToast(message);
    }

    @Override
    public void OnChatSuccess(String message) {
        utils.hideProgress();
        // After a post the count has grown by one, e.g. the greeting turns 0 into 1, which matches
        // no case, so the chain stops until the other side replies.
        if (SessionLogin.getUser().getRole_id().equals("2")) {
            msgBot(chatList.size());
        }
        updateSuccess();
    }

    @Override
    public void ChatFailure(String message) {
        utils.hideProgress();
        updateFailure();
    }

    @OnClick(R.id.iv_send)
    void sendMessage() {
        send(etMes.getText().toString().trim());
    }

    /**
     * Empty or whitespace-only input is ignored; otherwise the box is cleared and the message
     * appears locally before the post completes.
     */
    void send(String msg) {
        if (msg.length() > 0) {
            etMes.setText("");
            String ps = getSendChatParams(msg);
            updateMessages(ps);
            utils.showProgress();
            new API_Chat(mActivity, this).updateChat(ps);
        }
    }

    /**
     * Picks a scripted message by thread length: 0 gives the greeting with price, 2 the image
     * prompt, 4 the closing note, any other count nothing. Example: greeting posted (size 1),
     * vendor replies (size 2), OnChatSuccess calls with 2 and the image prompt is posted, making
     * 3.
     */
    void msgBot(int result) {
        switch (result) {
            case 0:
                // Built with getBotChatParams, so it is shown and stored as coming from the other
                // party to the current user.
                String psb = getBotChatParams("Hi " + SessionLogin.getUser().getUsername() + ", Greetings from Cyduse, The MRP of the product is " + price + ". Let us have your best possible pricing for your product. \n\n(80% of our suppliers rate their products @ 40-50% of MRP. )");
                updateMessages(psb);
                utils.showProgress();
                new API_Chat(mActivity, this).updateChat(psb);
                break;
            case 2:
                String psq = getBotChatParams("Nice to hear, If available upload an image, \n\n(uploading an image, increases the chances of getting your product sold)");
                updateMessages(psq);
                utils.showProgress();
                new API_Chat(mActivity, this).updateChat(psq);
                break;
            case 4:
                String psw = getBotChatParams("Thanks for your Time, Will get back soon");
                updateMessages(psw);
                utils.showProgress();
                new API_Chat(mActivity, this).updateChat(psw);
                break;
            default:
                break;
        }
    }

    /**
     * When the list was empty before this add, no adapter may exist yet, so setMessages builds
     * one; otherwise the existing adapter is refreshed in place.
     */
    private void updateMessages(String params) {
        try {
            Chat chat1 = convertChat(params);
            chatList.add(chat1);
            if (chatList.size() == 1) {
                setMessages();
            } else {
                adapterChat.update(chatList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the locally shown entry with status "0" and an empty timestamp; if a key is missing,
     * the catch leaves the remaining fields unset and the partial Chat is still returned.
     */
    private Chat convertChat(String params) {
        Chat chat = new Chat();
        try {
            JSONObject jsonObject = new JSONObject(params);
            chat.setCreated_at("");
            chat.setMessage(jsonObject.getString("message"));
            chat.setFrom(jsonObject.getString("from"));
            chat.setTo(jsonObject.getString("to"));
            chat.setStatus("0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chat;
    }

    /**
     * From the current user to the other party; the image upload reuses it with an empty message.
     */
    private String getSendChatParams(String message) {
        String res = "";
        try {
            JSONObject jmain = new JSONObject();
            jmain.put("from", SessionLogin.getUser().getId());
            jmain.put("to", to);
            jmain.put("enquiry_id", enquiry_id);
            jmain.put("message", message);
            jmain.put("messageread_status", "0");
            res = jmain.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Reverses from and to relative to getSendChatParams and omits messageread_status.
     */
    private String getBotChatParams(String message) {
        String res = "";
        try {
            JSONObject jmain = new JSONObject();
            jmain.put("from", to);
            jmain.put("to", SessionLogin.getUser().getId());
            jmain.put("enquiry_id", enquiry_id);
            jmain.put("message", message);
            res = jmain.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Assumes the last entry is the message just posted; an empty list makes get(-1) throw. A copy
     * with status "0" replaces it so the adapter sees a changed object.
     */
    private void updateSuccess() {
        int pos = chatList.size() - 1;
        Chat chat = chatList.get(pos);
        Chat lastChat = new Chat();
        lastChat.setFrom(chat.getFrom());
        lastChat.setTo(chat.getTo());
        lastChat.setStatus("0");
        lastChat.setMessage(chat.getMessage());
        lastChat.setCreated_at(chat.getCreated_at());
        chatList.set(pos, lastChat);
        adapterChat.update(chatList);
        recyclerView.scrollToPosition(chatList.size() - 1);
    }

    /**
     * Same replacement as updateSuccess but with status "-2", and without scrolling.
     */
    private void updateFailure() {
        int pos = chatList.size() - 1;
        Chat chat = chatList.get(pos);
        Chat lastChat = new Chat();
        lastChat.setFrom(chat.getFrom());
        lastChat.setTo(chat.getTo());
        lastChat.setStatus("-2");
        lastChat.setMessage(chat.getMessage());
        lastChat.setCreated_at(chat.getCreated_at());
        chatList.set(pos, lastChat);
        adapterChat.update(chatList);
    }

    /**
     * Posts the text again, moving its entry to the end of the list so that the result callbacks,
     * which rewrite whatever entry is last, rewrite this one.
     */
    @Override
    public void reSend(Chat chat) {
        String ps = getSendChatParams(chat.getMessage());
        chatList.remove(chat);
        updateMessages(ps);
        utils.showProgress();
        new API_Chat(mActivity, this).updateChat(ps);
    }

    @Override
    public void imageClick(Chat chat) {
        rl_image_slide.setVisibility(View.VISIBLE);
        String url = Constants_api.baseURL + chat.getUploads();
        Glide.with(mActivity)
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.cyduse_logo).error(R.drawable.cyduse_logo))
                .into(iv_product_slide);
        // Hidden because this overlay shows a single image with nothing to page to.
        iv_right.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_close)
    void close() {
        rl_image_slide.setVisibility(View.GONE);
    }


    /**
     * The Handler is created on the UI thread during onCreate, so posted fetches run on the main
     * thread.
     */
    private void startTask() {
        try {
            mHandler = new Handler();
            startRepeatingTask();
        } catch (Exception e) {
        }
    }

    /**
     * Removes the pending repeat only; a fetch already in flight can still call back into this
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            stopRepeatingTask();
        } catch (Exception e) {
        }
    }

    void startRepeatingTask() {
        mStatusChecker.run();
    }

    void stopRepeatingTask() {
        mHandler.removeCallbacks(mStatusChecker);
    }

    @OnClick(R.id.iv_attachments)
    void iv_attachments() {
        selectImageFromDeviceGallery();
    }

    @OnClick(R.id.iv_cancel)
    void cancel() {
        rl_image_chat.setVisibility(View.GONE);
    }

    /**
     * With no picked image the file list is empty, and the message is always the empty string.
     */
    @OnClick(R.id.iv_send_1)
    void send() {
        utils.showProgress();
        ArrayList<File> files = new ArrayList<>();
        File tempFile = chatImage;
        if (tempFile != null) {
            files.add(tempFile);
        }
        new API_Chat_Image(mActivity, this).add(files, getSendChatParams(""));
    }

    /**
     * Item index 0 opens the gallery and 1 the camera; returning true lets the dialog close on
     * selection.
     */
    private void pickOption() {
        String[] options = new String[2];
        options[0] = "Gallery";
        options[1] = "Camera";
        new MaterialDialog.Builder(mActivity)
                .items(options)
                .title("Select a option")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        if (which == 0) {
                            EasyImage.openGallery(mActivity, 0);
                        } else if (which == 1) {
                            pickImageFromCamera();
                        }
                        return true;
                    }
                })
                .show();
    }

    public void pickImageFromCamera() {
        try {
            EasyImage.openCamera(this, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwarding to Nammu is what delivers the result to the PermissionCallback in
     * GetPermissionForStorage.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Both the gallery and camera paths run only after WRITE_EXTERNAL_STORAGE is granted, either
     * already or through the request below.
     */
    public void selectImageFromDeviceGallery() {
        try {
            int hasWriteStoragePermission = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED) {
                pickOption();
            } else {
                GetPermissionForStorage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void GetPermissionForStorage() {
        Nammu.askForPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                pickOption();
            }

            // A refusal leaves the screen unchanged with no message.
            @Override
            public void permissionRefused() {

            }
        });
    }

    /**
     * EasyImage decodes its own request codes; a picked image is compressed into chatImage and
     * previewed, waiting for send().
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        EasyImage.handleActivityResult(requestCode, resultCode, data, mActivity, new DefaultCallback() {

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                e.printStackTrace();
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                chatImage = Utils.compressAndConvertAsFile(imageFile);
                Glide.with(mActivity)
                        .load(chatImage)
                        .apply(new RequestOptions().placeholder(R.drawable.menu_user).error(R.drawable.menu_user))
                        .into(iv_chat);
                rl_image_chat.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // A cancelled camera capture can leave a temporary file behind, which is deleted
                // here.
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(mActivity);
                    if (photoFile != null) {
                        photoFile.delete();
                    }
                }
            }
        });

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fetches at once so the uploaded image appears without waiting up to 30 s for the next
     * scheduled fetch.
     */
    @Override
    public void chatImageSuccess() {
        utils.hideProgress();
        rl_image_chat.setVisibility(View.GONE);
        getMessages();
    }

    @Override
    public void chatImageFailure(String message) {
        utils.hideProgress();
        rl_image_chat.setVisibility(View.GONE);
        showToast(message);
    }

    @Override
    public void OnChatUpdateSuccess(String message) {
        Log.d("Msg", message);
    }

    @Override
    public void OnChatUpdateFailure(String message) {
        Log.d("Msg", message);
    }
}
