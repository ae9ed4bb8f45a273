/*
 * Robolectric tests of a bitsliced permutation and three window helpers. The permutation test
 * fills a shared b state with seeded random words, runs scramble then permute on it, and checks
 * chosen bit positions against states built from that one bit alone. The other tests cover
 * WindowDisplayManager's display lists, the drawable DefaultDrawableProvider creates, and
 * WindowAttachListener forwarding attach and detach to its target.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.support.v4.hardware.display.WindowDisplayManager;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.internal.b;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PermutationAndWindowTest {

	// ---- BitslicePermutation ----

	private static final Field[] WORDS = b.class.getFields();

	/**
	 * Reads each public int field of b in WORDS order, the same order slice writes, so index i
	 * means the same word in both.
	 */
	private static int[] words(b state) throws IllegalAccessException {
		int[] words = new int[WORDS.length];
		for (int i = 0; i < WORDS.length; i++) {
			words[i] = WORDS[i].getInt(state);
		}
		return words;
	}

	/** A state whose words each hold bit {@code bit} of the given word, spread over all 32 bits. */
	private static b slice(int[] words, int bit) throws IllegalAccessException {
		b state = new b();
		for (int i = 0; i < WORDS.length; i++) {
			// -(x & 1) is 0 when the bit is clear and -1 (all 32 bits set) when it is set. For
			// example, word 0b100 gives -1 at bit 2 and 0 at bit 0.
			WORDS[i].setInt(state, -((words[i] >>> bit) & 1));
		}
		return state;
	}

	@Test
	public void scrambleAndPermuteRewriteTheSharedStateOneBitPositionAtATime() throws Exception {
		b shared = new b();
		// A fixed seed gives the same random words, and so the same expected results, on every
		// run.
		Random random = new Random(8);
		for (Field word : WORDS) {
			word.setInt(shared, random.nextInt());
		}
		int[] before = words(shared);
		new BitslicePermutation(shared, (byte) 0).scramble(null, null);
		// The full run passes byte 1 to permute but the sliced runs pass byte 0, so the comparison
		// also requires permute's result here not to depend on that argument.
		new BitslicePermutation(shared, (byte) 1).permute(null, null);
		int[] after = words(shared);

		// Guards against the two methods leaving the state unchanged, which would let the per-bit
		// checks pass trivially.
		assertFalse(Arrays.equals(before, after));
		// Each bit position runs the network on its own, so that bit of the words alone gives it.
		for (int bit : new int[] { 0, 17, 31 }) {
			b sliced = slice(before, bit);
			new BitslicePermutation(sliced, (byte) 0).scramble(null, null);
			new BitslicePermutation(sliced, (byte) 0).permute(null, null);
			// Every word of a sliced state stays all zeros or all ones, so the whole array is
			// compared with the chosen bit of the full result spread the same way.
			assertArrayEquals("bit " + bit, words(slice(after, bit)), words(sliced));
		}
	}

	// ---- window and drawable helpers ----

	@Test
	public void windowDisplayManagerReportsTheDefaultDisplayAlone() {
		Context context = RuntimeEnvironment.getApplication();
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		WindowDisplayManager manager = new WindowDisplayManager(context);

		assertEquals(display.getDisplayId(), manager.getDisplay(display.getDisplayId()).getDisplayId());
		assertNull(manager.getDisplay(display.getDisplayId() + 1));
		assertEquals(1, manager.getDisplays(null).length);
		// A null category gives the single display, and the presentation category gives none.
		assertEquals(0, manager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION).length);
	}

	@Test
	public void defaultDrawableProviderGivesTheButtonDrawableForAnyMode() {
		DefaultDrawableProvider provider = new DefaultDrawableProvider(RuntimeEnvironment.getApplication(), (byte) 0);
		assertTrue(provider.isAvailable());
		assertEquals(android.R.drawable.btn_default, shadowOf(provider.getDrawable(3)).getCreatedFromResId());
	}

	@Test
	public void windowAttachListenerForwardsAttachAndDetach() {
		List<String> calls = new ArrayList<>();
		ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
		View view = new View(controller.get());
		// The listener is registered before the view is in any window, so the first call must come
		// from setContentView and the activity becoming visible.
		view.getViewTreeObserver().addOnWindowAttachListener(new WindowAttachListener(new WindowAttachTarget() {
			@Override
			public void handleWindowAttached() {
				calls.add("attached");
			}

			@Override
			public void handleWindowDetached() {
				calls.add("detached");
			}
		}));
		controller.get().setContentView(view);
		controller.start().resume().visible();
		// Idling the main looper runs what the lifecycle steps queued, so each callback has fired
		// before the next step and before the assertion.
		shadowOf(Looper.getMainLooper()).idle();
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("attached", "detached"), calls);
	}
}
