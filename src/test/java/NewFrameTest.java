/*
 * Tests the fraction game's frame by building it for its own user number in each test, driving it
 * with button clicks and direct mouse clicks, and polling its fields until a state is reached. The
 * frame made by a test is kept in f so that closeFrame can dispose of it afterwards. History files
 * under Files/HData1 are deleted before a frame is built, written by hand, and read back to check
 * the counts. The exit test compiles the EnLoader program from stubs and runs the frame in a child
 * JVM, then checks the values that were handed on.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.swing.JComponent;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class NewFrameTest
{
	/**
	 * The frame of the running test; it stays null in tests that never call frame.
	 */
	NewFrame f;

	@AfterEach
	void closeFrame()
	{
		// soundWithoutClipOrDeviceDoesNotThrow and exitStartsEnLoaderWithTheSameValues make no
		// frame here, so there may be nothing to dispose.
		if(f != null)
			f.dispose();
	}

	// The frame as Hfractions1 makes it, for the given user, with no history file yet
	NewFrame frame(int usr) throws Exception
	{
		// Set before the frame is built; a different number per test keeps the tests' history
		// files apart.
		System.setProperty("usr", Integer.toString(usr));
		// Every test starts with no file, and historyShowsSuccessesOverTriesAndCreatesAMissingFile
		// relies on this to see the file created.
		Files.deleteIfExists(history(usr).toPath());
		f = new NewFrame();
		return f;
	}

	static File history(int usr)
	{
		// Relative to the working directory, so user 903 gives Files/HData1/history903.txt.
		return new File("Files/HData1/history" + usr + ".txt");
	}

	static List<String> lines(int usr) throws Exception
	{
		return Files.readAllLines(history(usr).toPath());
	}

	static void write(int usr, String text) throws Exception
	{
		// The folder may not exist yet when a test writes before the frame has saved anything.
		history(usr).getParentFile().mkdirs();
		Files.write(history(usr).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	static void waitUntil(BooleanSupplier condition, long millis) throws Exception
	{
		long end = System.currentTimeMillis() + millis;
		// The condition is checked before any sleep, so one that already holds returns at once;
		// otherwise it polls every 20 ms.
		while(!condition.getAsBoolean())
		{
			// Fails only once the deadline has passed and the condition still does not hold.
			assertTrue(System.currentTimeMillis() < end, "timed out");
			Thread.sleep(20);
		}
	}

	static void click(JComponent c)
	{
		// A lone MOUSE_CLICKED at (1,1) with a click count of 1, with no press or release,
		// dispatched straight to the component.
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false));
	}

	static boolean onScreen(JComponent c)
	{
		// A component counts as shown when its left edge is not negative and it has a size.
		return c.getX() >= 0 && c.getWidth() > 0 && c.getHeight() > 0;
	}

	// Starts a game and waits until a picture shakes and no clip plays; returns that picture
	int shaking() throws Exception
	{
		// Once a game has started, playb is disabled, so later calls just wait for the next
		// picture to shake.
		if(f.playb.isEnabled())
			f.playb.doClick();
		// Waits until nothing is being spoken, no box click is pending, a picture has been chosen,
		// it has not moved yet, and its fraction matches the moving fraction.
		waitUntil(() -> !f.wait && !f.boxisclicked && f.movingpicture > 0
				&& !f.pictureLabelhasmoved[f.movingpicture]
				&& f.fractionofmovingpicture == f.fractionofLabel[f.movingpicture], 15000);
		return f.movingpicture;
	}

	// Clicks the box of the shaking picture and waits until the picture is in it
	int sortShaking() throws Exception
	{
		int pic = shaking();
		// The box whose index is the picture's fraction is the right box.
		click(f.boxLabel[f.fractionofLabel[pic]]);
		waitUntil(() -> f.pictureLabelhasmoved[pic], 10000);
		return pic;
	}

	@Test
	void startShowsMainScreen() throws Exception
	{
		frame(901);
		assertEquals(f.screenW, f.getWidth());
		assertEquals(f.screenH, f.getHeight());
		// Each control must be shown and must end inside the screen's width.
		for(JComponent c : new JComponent[] {f.playb, f.exitb, f.historyb, f.newhistoryb, f.infoLabel})
			assertTrue(onScreen(c) && c.getX() + c.getWidth() <= f.screenW);
		assertEquals("FRACTION IDENTIFICATION", f.infoLabel.getText());
		assertFalse(onScreen(f.homeb));
		assertFalse(onScreen(f.boxLabel[1]));
	}

	@Test
	void playShowsFivePicturesAndFourBoxes() throws Exception
	{
		frame(902);
		f.playb.doClick();
		int pictures = 0;
		// pictureLabel is indexed by fraction 1 to 4 and by place 1 to 5, which gives 20 labels,
		// and exactly 5 of them must be shown.
		for(int i=1; i<5; i++)
		{
			for(int j=1; j<6; j++)
				if(onScreen(f.pictureLabel[i][j]))
					pictures++;
			assertTrue(onScreen(f.boxLabel[i]) && onScreen(f.fractionLabel[i]));
		}
		assertEquals(5, pictures);
		assertTrue(onScreen(f.homeb) && onScreen(f.instructions1b));
		assertFalse(f.playb.isEnabled() || f.homeb.isEnabled());
		waitUntil(() -> f.wait, 3000);//the first game's instructions
	}

	@Test
	void homeAfterAGameShowsTheMainScreen() throws Exception
	{
		frame(907);
		for(int n=1; n<6; n++)
			sortShaking();
		waitUntil(() -> f.homeb.isEnabled() && f.playb.isEnabled() && f.wait, 5000);
		List<String> counts = lines(907);
		for(int i=1; i<5; i++)
			click(f.boxLabel[i]);//the game is over: no box is judged
		assertEquals(counts, lines(907));
		f.homeb.doClick();
		assertTrue(onScreen(f.historyb) && onScreen(f.infoLabel));
		assertFalse(onScreen(f.homeb) || onScreen(f.boxLabel[1]) || onScreen(f.instructions1b));
	}

	@Test
	void rightBoxTakesThePictureAndRecordsASuccess() throws Exception
	{
		frame(903);
		int pic = sortShaking();
		int fraction = f.fractionofLabel[pic];
		JComponent picture = f.pictureLabel[fraction][f.siraInfractionofLabel[pic]];
		// A sorted picture sits 20 scaled pixels to the right of its box's x and 137 scaled pixels
		// below the box row.
		assertEquals(f.xboxpos1[fraction] + (int)(20*f.xpixel), picture.getX());
		assertEquals(f.yboxLabel + (int)(137*f.ypixel), picture.getY());
		// Line fraction-1 holds tries,successes; a right first click gives 1,1.
		assertEquals("1,1", lines(903).get(fraction - 1));
	}

	@Test
	void wrongBoxRecordsATryThenTheRightBoxAnother() throws Exception
	{
		frame(904);
		int pic = shaking();
		int fraction = f.fractionofLabel[pic];
		// fraction % 4 + 1 always picks another box: 1 goes to 2, 2 to 3, 3 to 4 and 4 to 1.
		click(f.boxLabel[fraction % 4 + 1]);
		assertEquals("1,0", lines(904).get(fraction - 1));
		waitUntil(() -> f.wait, 2000);//the explanation
		click(f.boxLabel[fraction]);//ignored while it is spoken
		assertFalse(f.pictureisinbox[fraction][f.siraInfractionofLabel[pic]]);
		waitUntil(() -> !f.wait, 8000);
		click(f.boxLabel[fraction]);
		waitUntil(() -> f.pictureLabelhasmoved[pic], 5000);
		// The right box after a wrong one adds a try but no success.
		assertEquals("2,0", lines(904).get(fraction - 1));
	}

	@Test
	void clickOnAPictureSpeaksHelpThenFreesTheGame() throws Exception
	{
		frame(905);
		int pic = shaking();
		click(f.pictureLabel[f.fractionofLabel[pic]][f.siraInfractionofLabel[pic]]);
		waitUntil(() -> f.wait, 2000);
		waitUntil(() -> !f.wait && f.instructions1b.isEnabled(), 8000);
	}

	@Test
	void instructionsButtonSpeaksThenFreesTheGame() throws Exception
	{
		frame(906);
		shaking();
		f.instructions1b.doClick();
		assertTrue(f.wait);
		waitUntil(() -> !f.wait && f.instructions1b.isEnabled(), 5000);
	}

	@Test
	void soundWithoutClipOrDeviceDoesNotThrow()
	{
		// One file does not exist; the other may fail for lack of a sound device. Neither may
		// throw.
		assertDoesNotThrow(() -> Sound.play("Files/Sounds/none.wav"));
		assertDoesNotThrow(() -> Sound.play("Files/Sounds/bravo.wav"));
	}

	@Test
	void historyShowsSuccessesOverTriesAndCreatesAMissingFile() throws Exception
	{
		frame(908);
		f.historyb.doClick();
		assertEquals(Arrays.asList("0,0", "0,0", "0,0", "0,0"), lines(908));
		assertEquals("0 / 0 ", f.numsuccessLabel[1].getText());
		// Written as tries,successes, so 7,4 must show as 4 / 7.
		write(908, "7,4\n0,0\n3,3\n2,0\n");
		f.historyb.doClick();
		assertEquals("4 / 7 ", f.numsuccessLabel[1].getText());
		assertEquals("3 / 3 ", f.numsuccessLabel[3].getText());
		assertEquals("0 / 2 ", f.numsuccessLabel[4].getText());
		assertEquals(Color.red, f.triesPanel[1].getBackground());
		assertEquals(Color.yellow, f.triesPanel[3].getBackground());
		assertEquals(f.triesPanel[3].getWidth(), f.successPanel[3].getWidth());
		// The success bar is successes/tries of the tries bar: 4/7 of its width, within one pixel
		// for rounding.
		assertEquals(4 * f.triesPanel[1].getWidth() / 7, f.successPanel[1].getWidth(), 1);
	}

	@Test
	void clearHistoryZeroesTheCounts() throws Exception
	{
		frame(909);
		write(909, "5,2\n1,1\n3,0\n2,2\n");
		f.historyb.doClick();
		f.newhistoryb.doClick();
		// The file is read again, so the zeros must come from the file and not only from the
		// fields.
		f.readHistoryFile();
		f.historyb.doClick();
		for(int i=1; i<5; i++)
		{
			assertEquals(0, f.tries[i]);
			assertEquals(0, f.successes[i]);
			assertEquals("0 / 0 ", f.numsuccessLabel[i].getText());
		}
	}

	@Test
	void writtenHistoryIsReadBack() throws Exception
	{
		frame(911);
		// Slot 0 is left at zero; slots 1 to 4 hold the four fractions.
		int[] tries = {0, 3, 5, 0, 9};
		int[] successes = {0, 1, 5, 0, 2};
		f.tries = tries.clone();
		f.successes = successes.clone();
		f.writeHistoryFile(5);
		// The fields are zeroed, so only the read can bring the values back.
		f.tries = new int[5];
		f.successes = new int[5];
		f.readHistoryFile();
		assertArrayEquals(tries, f.tries);
		assertArrayEquals(successes, f.successes);
	}

	@Test
	void readRecordsRules() throws Exception
	{
		frame(912);
		// empty lines are skipped; a line without a comma keeps its fraction's slot
		write(912, "\n3,1\n\nnocomma\n 2 , 2 \n");
		f.readHistoryFile();
		assertArrayEquals(new int[] {0, 3, 0, 2, 0}, f.tries);
		assertArrayEquals(new int[] {0, 1, 0, 2, 0}, f.successes);
		// a file of empty lines is reset to zeros
		write(912, "\n\n");
		f.readHistoryFile();
		assertEquals(Arrays.asList("0,0", "0,0", "0,0", "0,0"), lines(912));
	}

	@Test
	void picturesFollowTheFractionRules() throws Exception
	{
		frame(913);
		// The rules are checked over 500 sets of pictures, not just one.
		for(int n=0; n<500; n++)
		{
			f.definethepictures();
			f.definesirainfraction();
			int[] uses = new int[5];
			for(int i=1; i<6; i++)
			{
				int fraction = f.fractionofLabel[i];
				assertTrue(fraction >= 1 && fraction <= 4);
				assertTrue(++uses[fraction] <= 2, "a fraction on more than two pictures");
				int sira = f.siraInfractionofLabel[i];
				assertTrue(sira >= 1 && sira <= 5);
				for(int j=1; j<i; j++)
					assertFalse(f.fractionofLabel[j] == fraction && f.siraInfractionofLabel[j] == sira, "the same picture twice");
			}
		}
	}

	// The child program of the exit test: the frame with the properties it was given, and EXIT
	static class ExitChild
	{
		public static void main(String[] args)
		{
			// EXIT is pressed as soon as the frame exists.
			new NewFrame().exitb.doClick();
		}
	}

	@Test
	void exitStartsEnLoaderWithTheSameValues() throws Exception
	{
		File stubs = Files.createTempDirectory("stubs").toFile();
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
				"-d", stubs.getPath(), "stubs/EnLoader.java"));
		String classPath = String.join(File.pathSeparator, "target/classes", "target/test-classes", stubs.getPath());
		Process child = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classPath,
				"-Dlvl=2", "-Dcase=3", "-Dpage=4", "-Dchoice=5", "-DfromwhereLoader=6", "-Dusr=7",
				"NewFrameTest$ExitChild").redirectErrorStream(true).start();
		BufferedReader out = new BufferedReader(new InputStreamReader(child.getInputStream(), StandardCharsets.UTF_8));
		// The first line must name Hfractions1 and carry all six values unchanged.
		assertEquals("EnLoader: back from Hfractions1 lvl=2 case=3 page=4 choice=5 fromwhereLoader=6 usr=7", out.readLine());
		assertTrue(child.waitFor(10, TimeUnit.SECONDS));
		assertEquals(0, child.exitValue());
	}
}
