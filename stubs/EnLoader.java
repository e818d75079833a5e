// Stand-in for EnLoader, the launcher program of this family, which is not part of this project.
// It only prints the program that returned to it and the six values it was handed, then ends.
public class EnLoader
{
	public static void main(String[] args)
	{
		String from = args.length > 0 ? args[0] : "";
		System.out.println("EnLoader: back from " + from
				+ " lvl=" + System.getProperty("lvl", "0")
				+ " case=" + System.getProperty("case", "0")
				+ " page=" + System.getProperty("page", "0")
				+ " choice=" + System.getProperty("choice", "0")
				+ " fromwhereLoader=" + System.getProperty("fromwhereLoader", "0")
				+ " usr=" + System.getProperty("usr", "0"));
	}
}
