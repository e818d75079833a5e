import java.io.File;

class DataPaths
{// Finds the data files of the game
	public static File getDataFile(String path)
	{//the file at path, relative to the folder the program runs in; its folder is made if missing
		File dataFile = new File(path);
		dataFile.getAbsoluteFile().getParentFile().mkdirs();
		return dataFile;
	}
}
