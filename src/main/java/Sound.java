import java.io.File;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;

class Sound
{// Plays the WAV clips of the game
	public static void play(String path)
	{//start the clip and return at once; the caller waits for its length
		Clip clip = null;
		try(AudioInputStream stream = AudioSystem.getAudioInputStream(new File(path)))
		{
			clip = AudioSystem.getClip();
			clip.addLineListener(new LineListener()
			{
				public void update(LineEvent event)
				{
					if(event.getType() == LineEvent.Type.STOP)
						event.getLine().close();//the clip has played
				}
			});
			clip.open(stream);
			clip.start();
		}
		catch(Exception e)
		{//a clip that cannot be opened, or no sound device: the game goes on silently
			if(clip != null)
				clip.close();
		}
	}
}
