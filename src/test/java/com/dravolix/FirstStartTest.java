package com.dravolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dravolix.Extras.Singleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    @Test
    public void launcherSeedsOnceAndOpensTheCategories() {
        Device device = new Device();
        Singleton.INSTANCE.saveUserSelectedLanguage(RuntimeEnvironment.getApplication(), 0);
        device.launch();
        device.runUntil(() -> device.top() instanceof CategoriesActivity);

        RecyclerView list = device.top().findViewById(R.id.categories_recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(Singleton.INSTANCE.getSharedPreferences(device.top()).getBoolean("dataAdded", false));
    }
}
