/*
 * Verifies a packaged app archive by running the aapt tool and searching its text output: each R
 * constant must be listed with its id, type and name, the app label must read Hill, and the
 * video-play layout must reference the audio toggle id.
 */
package com.valtavo.game.hill;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class PackedAppTest {
    /**
     * Returns only the tool's standard output; its exit code and error stream are ignored.
     */
    static String aapt(String args) throws Exception {
        return new String(Runtime.getRuntime().exec("aapt dump " + args).getInputStream().readAllBytes());
    }

    @Test
    public void everyIdOfRFindsItsResource() throws Exception {
        String dump = aapt("resources target/app.ap_");
        for (Class<?> type : R.class.getClasses()) {
            for (Field f : type.getFields()) {
                // Id as eight zero-padded hex digits, then package, R inner class name and field
                // name, mirroring aapt's resource line.
                String entry = String.format("0x%08x com.valtavo.game.hill:%s/%s:", f.getInt(null), type.getSimpleName(), f.getName());
                assertTrue(entry, dump.contains(entry));
            }
        }
    }

    @Test
    public void appShowsItsNameAndPlayerLayoutHoldsItsViews() throws Exception {
        assertTrue(aapt("badging target/app.ap_").contains("label='Hill'"));
        String play = aapt("xmltree target/app.ap_ res/layout/unityads_view_video_play.xml");
        // xmltree prints id references as "@0x" plus eight hex digits.
        assertTrue(play.contains(String.format("@0x%08x", R.id.unityAdsAudioToggleView)));
    }
}
