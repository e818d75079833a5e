public class Hfractions1
{// Starts the fraction identification game; the frame does the rest
	public static void main(String[] args)
	{
		new NewFrame();
	}
}
