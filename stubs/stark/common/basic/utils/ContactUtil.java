// Replacement for the maker's helper (not served): the phone's contacts with their numbers, by name.
package stark.common.basic.utils;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;

public class ContactUtil {

    public static List<ContactInfo> getAllContact() {
        List<ContactInfo> list = new ArrayList<>();
        try (Cursor cursor = Utils.getApp().getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, Phone.DISPLAY_NAME)) {
            while (cursor != null && cursor.moveToNext()) {
                ContactInfo info = new ContactInfo();
                info.setName(cursor.getString(0));
                info.setPhone(cursor.getString(1));
                list.add(info);
            }
        }
        return list;
    }
}
