import java.io.File;
import java.io.IOException;

class AppLauncher
{// Hands control back to EnLoader, the launcher of this family of programs
	public static void returnToEnLoaderAndExit(Class<?> app, int level, int case1, int page,
			int choice, int fromwhereLoader, int userId) throws IOException
	{//start EnLoader with the same values as a process of its own, then end this program
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
				"-Dlvl=" + level, "-Dcase=" + case1, "-Dpage=" + page, "-Dchoice=" + choice,
				"-DfromwhereLoader=" + fromwhereLoader, "-Dusr=" + userId,
				"EnLoader", app.getSimpleName()).inheritIO().start();
		System.exit(0);
	}
}
