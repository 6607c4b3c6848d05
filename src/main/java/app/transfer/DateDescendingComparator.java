package app.transfer;

import java.util.Comparator;

import bean.LocalAlbumGroup;

/**
 * 按日期倒序排列
 */
public class DateDescendingComparator implements Comparator<LocalAlbumGroup> {

    @Override
    public int compare(LocalAlbumGroup first, LocalAlbumGroup second) {
        // The operands are swapped to sort descending, newest date first. A null date throws.
        return second.date.compareTo(first.date);
    }

}
