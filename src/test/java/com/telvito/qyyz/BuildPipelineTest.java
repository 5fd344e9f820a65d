package com.telvito.qyyz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.dtw.mw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The build's resources: a project layout inflates through com.dtw.mw.R with the given ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BuildPipelineTest {
    @Test
    public void layoutInflatesWithPinnedIds() {
        // 0x7f0a0100 is changeName's value in the given com.telvito.qyyz.R$id
        assertEquals(0x7f0a0100, R.id.changeName);
        assertEquals(R.id.changeName, com.telvito.qyyz.R.id.changeName);
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.activity_change_name, null);
        assertTrue(root.findViewById(R.id.changeName) instanceof EditText);
    }
}
