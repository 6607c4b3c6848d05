package ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Tabs of fragments in one container: all added once, one shown at a time.
 */
public class FragmentSwitchUtil {

    public static void addFragments(FragmentManager manager, List<Fragment> fragments, int containerId, int showIndex) {
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            transaction.add(containerId, fragments.get(i));
            if (i != showIndex) transaction.hide(fragments.get(i));
        }
        transaction.commit();
    }

    public static void showFragment(int index, List<Fragment> fragments) {
        FragmentTransaction transaction = fragments.get(index).getParentFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == index) transaction.show(fragments.get(i));
            else transaction.hide(fragments.get(i));
        }
        transaction.commit();
    }
}
