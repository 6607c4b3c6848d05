package provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * The app's item provider: each adapter's provider binds an item given as Object.
 */
public abstract class ItemProvider extends BaseItemProvider<Object> {
}
