/*
 * Routes a click on a PhoneMemoryActivity to one of its static handlers, chosen by the action code
 * given at construction: 0 for back, 1 for sort.
 */
package clicklisteners;

import android.view.View;

import flc.ast.activity.PhoneMemoryActivity;

public final class PhoneMemoryClickListener implements View.OnClickListener {
    public final int action;
    public final PhoneMemoryActivity activity;

    public PhoneMemoryClickListener(PhoneMemoryActivity phoneMemoryActivity, int action) {
        this.action = action;
        this.activity = phoneMemoryActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PhoneMemoryActivity.onBackClick(this.activity, view);
                return;
            case 1:
                PhoneMemoryActivity.onSortClick(this.activity, view);
                return;
            // Every other action value, such as 2 or -1, calls onAddClick.
            default:
                PhoneMemoryActivity.onAddClick(this.activity, view);
                return;
        }
    }
}
