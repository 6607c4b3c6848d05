package app.transfer;

import java.util.Comparator;

import bean.LocalAlbumGroup;

/**
 * 按名称倒序排列
 */
public class ItemNameComparator implements Comparator<LocalAlbumGroup> {

    @Override
    public int compare(LocalAlbumGroup first, LocalAlbumGroup second) {
        // The operands are swapped to sort descending, e.g. "b" before "a". A null name throws.
        return second.date.compareTo(first.date);
    }

}
