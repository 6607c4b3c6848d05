/*
 * Stores eleven lists as JSON strings under the "appCollSp" preferences: sent and received records
 * for pictures, apps, video, audio and contacts, plus one album list. Each save serializes the
 * whole list with GsonUtils and overwrites its key. Each getter reads that string back and
 * deserializes it through a TypeToken, so a read returns what the last save for that key wrote.
 * The methods hold no state apart from the shared prefs.
 */
package app.transfer;

import flc.ast.bean.MyAlbumBean;
import flc.ast.bean.TransferRecordBean;

import java.util.List;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import util.PrefStore;

/**
 * 持久化传输/接收记录（图片、应用、视频、音频、联系人）及相册列表
 */
public class TransferRecordStore {
    /**
     * Renaming any key leaves previously saved data under the old name, where no getter reads it.
     */
    private static final String KEY_TRANSFER_PIC_LIST = "key_transfer_pic_list";
    private static final String KEY_TRANSFER_APP_LIST = "key_transfer_app_list";
    private static final String KEY_TRANSFER_VIDEO_LIST = "key_transfer_video_list";
    private static final String KEY_TRANSFER_AUDIO_LIST = "key_transfer_audio_list";
    private static final String KEY_TRANSFER_CONTACTS_LIST = "key_transfer_contacts_list";

    /**
     * Receive keys must stay distinct from transfer keys; otherwise sent and received records
     * would share one stored list.
     */
    private static final String KEY_RECEIVE_PIC_LIST = "key_receive_pic_list";
    private static final String KEY_RECEIVE_APP_LIST = "key_receive_app_list";
    private static final String KEY_RECEIVE_VIDEO_LIST = "key_receive_video_list";
    private static final String KEY_RECEIVE_AUDIO_LIST = "key_receive_audio_list";
    private static final String KEY_RECEIVE_CONTACTS_LIST = "key_receive_contacts_list";

    /**
     * This key holds MyAlbumBean items, unlike the other keys, which hold TransferRecordBean
     * lists.
     */
    private static final String KEY_ALBUM_LIST = "key_album_list";

    /**
     * Created once when the class loads and shared by every save and get method.
     */
    public static final PrefStore prefs = PrefStore.getInstance("appCollSp");

    /**
     * The whole list replaces the stored value, so adding one record means reading the list,
     * appending to it and saving it again. apply() returns without waiting for the disk write.
     */
    public static void saveTransferPicList(List<TransferRecordBean> bList) {
        String jsonString = GsonUtils.toJson(bList);
        prefs.preferences.edit().putString(KEY_TRANSFER_PIC_LIST, jsonString).apply();
    }

    /**
     * Received pictures are kept under their own key, separate from sent ones.
     */
    public static void saveReceivePicList(List<TransferRecordBean> bList) {
        String jsonString = GsonUtils.toJson(bList);
        prefs.preferences.edit().putString(KEY_RECEIVE_PIC_LIST, jsonString).apply();
    }

    /**
     * Sent videos follow the same replace-the-whole-list rule as pictures.
     */
    public static void saveTransferVideoList(List<TransferRecordBean> bList) {
        String jsonString = GsonUtils.toJson(bList);
        prefs.preferences.edit().putString(KEY_TRANSFER_VIDEO_LIST, jsonString).apply();
    }

    /**
     * Received videos are kept under their own key, separate from sent ones.
     */
    public static void saveReceiveVideoList(List<TransferRecordBean> bList) {
        String jsonString = GsonUtils.toJson(bList);
        prefs.preferences.edit().putString(KEY_RECEIVE_VIDEO_LIST, jsonString).apply();
    }

    /**
     * Sent audio records are replaced as a whole list on every save.
     */
    public static void saveTransferAudioList(List<TransferRecordBean> bList) {
        String jsonString = GsonUtils.toJson(bList);
        prefs.preferences.edit().putString(KEY_TRANSFER_AUDIO_LIST, jsonString).apply();
    }

    public static void saveReceiveAudioList(List<TransferRecordBean> bList) {
        String jsonString = GsonUtils.toJson(bList);
        prefs.preferences.edit().putString(KEY_RECEIVE_AUDIO_LIST, jsonString).apply();
    }

    /**
     * App records use the same TransferRecordBean type as media records.
     */
    public static void saveTransferAppList(List<TransferRecordBean> bList) {
        String jsonString = GsonUtils.toJson(bList);
        prefs.preferences.edit().putString(KEY_TRANSFER_APP_LIST, jsonString).apply();
    }

    public static void saveReceiveAppList(List<TransferRecordBean> bList) {
        String jsonString = GsonUtils.toJson(bList);
        prefs.preferences.edit().putString(KEY_RECEIVE_APP_LIST, jsonString).apply();
    }

    /**
     * Contact records are serialized the same way, as a JSON array of TransferRecordBean.
     */
    public static void saveTransferContactsList(List<TransferRecordBean> bList) {
        String jsonString = GsonUtils.toJson(bList);
        prefs.preferences.edit().putString(KEY_TRANSFER_CONTACTS_LIST, jsonString).apply();
    }

    /**
     * Received contacts are kept under their own key, separate from sent ones.
     */
    public static void saveReceiveContactsList(List<TransferRecordBean> bList) {
        String jsonString = GsonUtils.toJson(bList);
        prefs.preferences.edit().putString(KEY_RECEIVE_CONTACTS_LIST, jsonString).apply();
    }

    /**
     * Saving an empty list stores an empty JSON array, which reads back as an empty list.
     */
    public static void saveAlbumList(List<MyAlbumBean> bList) {
        String jsonString = GsonUtils.toJson(bList);
        prefs.preferences.edit().putString(KEY_ALBUM_LIST, jsonString).apply();
    }

    /**
     * Each getter reads the whole list back. When the key was never saved, the empty-string
     * default is passed to GsonUtils unchanged, so callers should check the result before use.
     */
    public static List<TransferRecordBean> getTransferPicList() {
        String jsonString = prefs.preferences.getString(KEY_TRANSFER_PIC_LIST, "");
        // The anonymous TypeToken subclass keeps the element type; with List.class alone, Gson
        // would build generic maps instead of TransferRecordBean objects.
        TypeToken<List<TransferRecordBean>> type = new TypeToken<List<TransferRecordBean>>() {
        };
        // Each call builds a new list, so changes made to it are lost unless the list is passed
        // back to the matching save method.
        return GsonUtils.fromJson(jsonString, type.getType());
    }

    public static List<TransferRecordBean> getReceivePicList() {
        // Reads the key written by saveReceivePicList; swapping the two keys would mix up sent and
        // received history.
        String jsonString = prefs.preferences.getString(KEY_RECEIVE_PIC_LIST, "");
        TypeToken<List<TransferRecordBean>> type = new TypeToken<List<TransferRecordBean>>() {
        };
        return GsonUtils.fromJson(jsonString, type.getType());
    }

    public static List<TransferRecordBean> getTransferVideoList() {
        String jsonString = prefs.preferences.getString(KEY_TRANSFER_VIDEO_LIST, "");
        TypeToken<List<TransferRecordBean>> type = new TypeToken<List<TransferRecordBean>>() {
        };
        return GsonUtils.fromJson(jsonString, type.getType());
    }

    public static List<TransferRecordBean> getReceiveVideoList() {
        // The read path is identical to the picture getters; only the key differs.
        String jsonString = prefs.preferences.getString(KEY_RECEIVE_VIDEO_LIST, "");
        TypeToken<List<TransferRecordBean>> type = new TypeToken<List<TransferRecordBean>>() {
        };
        return GsonUtils.fromJson(jsonString, type.getType());
    }

    public static List<TransferRecordBean> getTransferAudioList() {
        String jsonString = prefs.preferences.getString(KEY_TRANSFER_AUDIO_LIST, "");
        TypeToken<List<TransferRecordBean>> type = new TypeToken<List<TransferRecordBean>>() {
        };
        return GsonUtils.fromJson(jsonString, type.getType());
    }

    public static List<TransferRecordBean> getReceiveAudioList() {
        String jsonString = prefs.preferences.getString(KEY_RECEIVE_AUDIO_LIST, "");
        TypeToken<List<TransferRecordBean>> type = new TypeToken<List<TransferRecordBean>>() {
        };
        return GsonUtils.fromJson(jsonString, type.getType());
    }

    public static List<TransferRecordBean> getTransferAppList() {
        String jsonString = prefs.preferences.getString(KEY_TRANSFER_APP_LIST, "");
        TypeToken<List<TransferRecordBean>> type = new TypeToken<List<TransferRecordBean>>() {
        };
        return GsonUtils.fromJson(jsonString, type.getType());
    }

    public static List<TransferRecordBean> getReceiveAppList() {
        // Received app records are read from their own key.
        String jsonString = prefs.preferences.getString(KEY_RECEIVE_APP_LIST, "");
        TypeToken<List<TransferRecordBean>> type = new TypeToken<List<TransferRecordBean>>() {
        };
        return GsonUtils.fromJson(jsonString, type.getType());
    }

    public static List<TransferRecordBean> getTransferContactsList() {
        String jsonString = prefs.preferences.getString(KEY_TRANSFER_CONTACTS_LIST, "");
        TypeToken<List<TransferRecordBean>> type = new TypeToken<List<TransferRecordBean>>() {
        };
        return GsonUtils.fromJson(jsonString, type.getType());
    }

    public static List<TransferRecordBean> getReceiveContactsList() {
        // Received contact records come back as TransferRecordBean, the type they were saved as.
        String jsonString = prefs.preferences.getString(KEY_RECEIVE_CONTACTS_LIST, "");
        TypeToken<List<TransferRecordBean>> type = new TypeToken<List<TransferRecordBean>>() {
        };
        return GsonUtils.fromJson(jsonString, type.getType());
    }

    public static List<MyAlbumBean> getAlbumList() {
        String jsonString = prefs.preferences.getString(KEY_ALBUM_LIST, "");
        // The token names MyAlbumBean to match the type that saveAlbumList writes; a mismatch
        // would deserialize the wrong fields.
        TypeToken<List<MyAlbumBean>> type = new TypeToken<List<MyAlbumBean>>() {
        };
        return GsonUtils.fromJson(jsonString, type.getType());
    }

}
