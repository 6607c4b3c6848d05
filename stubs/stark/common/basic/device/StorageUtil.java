// Replacement for the maker's storage helper (not served): space on internal storage and on each SD card.
package stark.common.basic.device;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StorageUtil {

    public static StatFs getInternalMemory() {
        return new StatFs(Environment.getDataDirectory().getPath());
    }

    public static List<StatFs> getSDCardMemory(Context context) {
        List<StatFs> list = new ArrayList<>();
        StorageManager storageManager = context.getSystemService(StorageManager.class);
        for (StorageVolume volume : storageManager.getStorageVolumes()) {
            File dir = volume.getDirectory();
            if (volume.isRemovable() && Environment.MEDIA_MOUNTED.equals(volume.getState()) && dir != null) {
                list.add(new StatFs(dir.getPath()));
            }
        }
        return list;
    }
}
