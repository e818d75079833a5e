import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Formatter;
import java.util.Random;
import java.util.Scanner;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.MouseInputAdapter;

class NewFrame extends JFrame implements ActionListener
{
	// Stores global static names and information
    public static final String APP_ID = "Hfractions1";
	
	// Handles all read/write data history
    public final HistoryData history = new HistoryData();
    
    // Available parameters from EnLoader
    private final int level, case1, page, choice, fromwhereLoader;
    private final int userId;
    String filenameSt;
    private Formatter output;
    // Sizes for the new frame
    float xpixel, ypixel;
    int fontSize;
    int xpos, ypos, xwidth, yheight;
    int xIconWidth, yIconHeight;
    int screenW, screenH;
    float ratio;
    
    public void readHistoryFile(){//read history data from a text file if it exists
    history.readhistoryfile();
    
    }
    
    public void writeHistoryFile(int times){//write history data to a text file
    history.writehistoryfile(times);
    
    }
    
    //
    //history
    //
    //arrays to handle tries and successes
    int[] tries = new int [5];
    int[] successes = new int [5];
    
    //positions and dimensions
    int[] xpicture = new int[6];
    int ypicture;
    int movingpicture;//number of moving picture
    int fractionofmovingpicture;//fraction of moving picture
    int thebox;
    int[][] whichpictureLabel = new int[5][6];//which is the orig.num of a picture given fraction and sira numbers
    int[] xpictureLabel = new int[6];
    int[] ypictureLabel = new int[6];
    int[] fractionofLabel = new int[6];//which fraction is the image label?
    int[] xboxpos1 = new int[6];
    int[] xboxpos2 = new int[6];
    int[] xpictpos1 = new int[6];
    int[] xpictpos2 = new int[6];
    int ypictpos1;
    int ypictpos2;
    int yboxpos1;//vertical location for picture 1. The others are formulated with some distance
    int[] boxoffraction = new int[5];//given a fraction (between 1 and 4 what is the corr. box number (1,2,3.4)
    
	//dimensions
    int pictwidth;
    int pictheight;//dimensions of the pictures
    int[] siraInfractionofLabel = new int[6];//which sira number is the image label?
    int[] howmanypicturesfraction = new int[5];//how many pictures have the same fraction
    int[] xboxLabel = new int[5];//x-location of the four boxes
    int yboxLabel;
    int boxwidth;
    int boxheight;
    int[] xfractionLabel1 = new int[6];//positions of fraction images
    int yfractionLabel1;
    int fractionwidth;
    int fractionheight;
    
    //positions and dimensions
    int[] xfractionLabel2 = new int[6];//position of same fraction image in the boxes
    int yfractionLabel2;//position of same fraction image in the boxes
    int[] xbox = new int[6];
    int ybox;
    int Level, fromwhere, picturesinboxes, Fraction, Sira;
    int Thepic;
    int theerror;
    int thedenominator;
    //buttons
    JButton playb, exitb, homeb;//exit home and play buttons
    //explain button
    JButton instructions1b;//instruction button
    //history buttons
    JButton historyb, newhistoryb;
    ImageIcon byeIcon, playIcon, homeIcon, instructionsIcon, pictureIcon, explainIcon;
    ImageIcon[] fractionIcon;
    ImageIcon wallIcon, boxIcon;
    
    // History screen buttons and labels
    JLabel explainLabel;
    JPanel explainPanel;
    JLabel infoLabel;//1st info label
    JLabel[] numsuccessLabel;//make JLabels for numbers of successes/tries.numsuccessLabel[] gives text while numsuccessPanel[] gives the panel
    JLabel[][] pictureLabel;
    JLabel[] fractionLabel;
    JLabel[] boxLabel;
    JPanel historyPanel;
    JPanel infoPanel;
    JPanel[] successPanel;
    JPanel[] triesPanel;
    JPanel[] numsuccessPanel;
    JPanel backgroundPanel;
    JPanel timePanel;
    JLabel wallPanelLabel;
    JPanel floorPanel;
    
    boolean firsttime;
    boolean[] pictureLabelhasmoved = new boolean[6];
    boolean[][] picturehasmoved = new boolean[5][6];
    boolean[][] pictureisinbox = new boolean[5][6];
    boolean[] playsound = new boolean[6];
    boolean[] clickedwrong = new boolean[6];
    boolean mouseisdragged;
    boolean exit, iswritteninfile, isdranging, wait;
    volatile boolean boxisclicked;//set by the ending thread, polled by the shake loop
    Scanner input;
    
//
//class constructors
//
	public NewFrame()
	{
	//Takes parameters from EnLoader
        // Default to 0 when not found (e.g. running standalone)
        
        
        // Determine which user's file to use
        level = Integer.parseInt(System.getProperty("lvl", "0"));
        // The "0" defaults only cover absent properties; a property set to a non-integer makes
        // parseInt throw NumberFormatException and the frame is not built.
        case1 = Integer.parseInt(System.getProperty("case", "0"));
        page = Integer.parseInt(System.getProperty("page", "0"));
        choice = Integer.parseInt(System.getProperty("choice", "0"));
        fromwhereLoader = Integer.parseInt(System.getProperty("fromwhereLoader", "0"));
        userId = Integer.parseInt(System.getProperty("usr", "0"));
        
        // Each user stores their data in a separate file, e.g. history0.txt
        filenameSt = "HData1/history" + Integer.toString(userId) + ".txt";
        
        fromwhere=1;
        
        // The window closes only through this listener. fromwhere is only ever 1 or 2, and both
        // return to EnLoader. An exception from that call is swallowed and the frame stays open.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter()
        {
            @Override
            public void windowClosing(WindowEvent e)
            {
                switch(fromwhere)
                {
                    // Closing from main screen returns to EnLoader
                    case 1:
                        try
                        {
                            AppLauncher.returnToEnLoaderAndExit(
                                Hfractions1.class,
                                level, case1, page, choice, fromwhereLoader, userId);
                        }
                        catch(Exception ex) {}
                        break;
                    // Closing from play screen returns to EnLoader
                    case 2:
                        try
                        {
                            AppLauncher.returnToEnLoaderAndExit(
                                Hfractions1.class,
                                level, case1, page, choice, fromwhereLoader, userId);
                        }
                        catch(Exception ex) {}
                        break;
                    }
            }
        });
        
      //Set the frame dimensions and layout
        isdranging = false;
        ratio = (float)0.56222546;
        adjustscreen();
        
      //Screen sizes
        for(int i =1; i<6; i++)
        {
            // Design x of pictures 1 to 5: 200, 400, ..., 1000; each is 150 wide, leaving 50
            // between them.
            xpicture[i] = (int)((200 + (i-1)*200)*xpixel); 
            xfractionLabel1[i] = (int)((250 + (i-1)*200)*xpixel);
            xpictpos1[i] = xpicture[i];
            xpictpos2[i] = xpicture[i] + (int)(110*xpixel);
        }
        fractionwidth = (int)(80*xpixel);
        fractionheight = (int)(44*ypixel);
        ypicture = (int)(80*ypixel);
        pictwidth = (int)(150*xpixel);
        pictheight = (int)(140*ypixel);
        yfractionLabel1 = (int)(235*ypixel);
        for(int i =1; i<5; i++)
        {
            // Boxes start at design x 120, 420, 720, 1020 and are 210 wide.
            xboxLabel[i] = (int)(120*xpixel+(i-1)*300*xpixel);
            xfractionLabel2[i] = (int)(180*xpixel+(i-1)*300*xpixel);
            xboxpos1[i] = xboxLabel[i] + (int)(10*xpixel);
            xboxpos2[i] = xboxpos1[i] + (int)(170*xpixel);
        }
        yboxLabel = (int)(300*ypixel);
        yboxpos1 = yboxLabel - (int)(80*ypixel);
        boxwidth = (int)(210*xpixel);
        boxheight = (int)(300*ypixel);
        yfractionLabel2 = (int)(620*ypixel);
        setSize(screenW, screenH);//set frame sizes
        // With no layout manager every component needs setBounds. Hiding is done by moving
        // components off-screen or giving them zero size, not by setVisible.
        setLayout(null);
        setVisible(true);
        
      //create the labels and make the frame and add them
    //
    //Icons
    //
        //buttons icons
        findIconsizes(75,60);
        // findIconsizes sets shared size fields, so it must be called before each group of scaled
        // icons.
        byeIcon = new ImageIcon (new ImageIcon("Files/Pic/bye.gif").getImage().
                getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        playIcon = new ImageIcon(new ImageIcon("Files/Pic/play.gif").getImage().
                getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        homeIcon = new ImageIcon(new ImageIcon("Files/Pic/home.gif").getImage().
                getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        //explain button
        findIconsizes(75, 60);
        instructionsIcon = new ImageIcon(new ImageIcon("Files/Pic/instructions.gif").getImage().
                getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        //Walls
        findIconsizes(screenW, screenH);
        wallIcon = new ImageIcon(new ImageIcon("Files/Pic/sky.gif").getImage().
                getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
        //fractions and boxes
        fractionIcon = new ImageIcon[5];//keep fractionIcon in the same array position as the actual fraction
        String imagefilenameSt;
        // The array index is the fraction number; index 0 is left empty. Fraction 4 is the picture
        // with unequal parts.
        for(int i = 1; i<5; i++)
        {//make the labels that give different fractions
            imagefilenameSt = Integer.toString(i);
            if( i==4)
            {//the fourth fraction image is figure4b.gif
                imagefilenameSt = imagefilenameSt + "b";
            }
            imagefilenameSt = "Files/Pic2/figure" + imagefilenameSt + ".gif";
            fractionIcon[i] = new ImageIcon (new ImageIcon(imagefilenameSt).getImage().
                getScaledInstance(fractionwidth, fractionheight, java.awt.Image.SCALE_SMOOTH));
        }
        
    //
    //Buttons
    //
        playb = new JButton(playIcon);//play button
        exitb = new JButton(byeIcon);//exit button
        homeb = new JButton(homeIcon);//home button
        int fontSize=(int)(18*xpixel);
        historyb = new JButton("HISTORY");
        historyb.setFont(new Font("Serif", Font.PLAIN, fontSize));
        historyb.setForeground(Color.blue);
        historyb.addActionListener(this);
        newhistoryb = new JButton("CLEAR HISTORY");
        newhistoryb.setFont(new Font("Serif", Font.PLAIN, fontSize));
        newhistoryb.addActionListener(this);
        newhistoryb.setForeground(Color.blue);
        instructions1b = new JButton(instructionsIcon);//instructions1 button

    //
    //Panels and Labels
    //
        numsuccessPanel = new JPanel[13];
        numsuccessLabel = new JLabel[13];
        successPanel = new JPanel[13];
        triesPanel = new JPanel[13];
        for(int i = 1; i<13; i++)
        {
            numsuccessPanel[i] = new JPanel();
            numsuccessPanel[i].setSize((int)(150*xpixel), (int)(50*ypixel));
            numsuccessLabel[i] = new JLabel();
            numsuccessPanel[i].setBackground(Color.yellow);
            successPanel[i] = new JPanel();
            triesPanel[i] = new JPanel();
            triesPanel[i].setSize((int)(350*xpixel), (int)(50*ypixel));
            successPanel[i].setSize((int)(350*xpixel), (int)(50*ypixel));
            successPanel[i].setBackground(Color.green);
            triesPanel[i].setBackground(Color.yellow);
        }
        backgroundPanel = new JPanel();
        
        historyPanel = new JPanel();

       
        wallPanelLabel = new JLabel(wallIcon);
        floorPanel = new JPanel();
        floorPanel.setBackground(Color.gray);
        infoPanel = new JPanel();
        fontSize = (int)(24*xpixel);
        infoLabel = new JLabel("FRACTION IDENTIFICATION");
        infoLabel.setForeground(Color.blue);
        infoLabel.setFont(new Font("Serif", Font.BOLD, fontSize));
        infoLabel.setHorizontalAlignment(SwingConstants.CENTER);
        infoLabel.setVerticalAlignment(SwingConstants.CENTER);
        explainPanel = new JPanel();
        explainPanel.setSize((int)(150*xpixel), (int)(30*ypixel));
        fontSize = (int)(15*xpixel);
        explainLabel = new JLabel("SUCC. / TRIES");
        explainLabel.setFont(new Font("Serif", Font.BOLD, fontSize));
        explainLabel.setHorizontalAlignment(SwingConstants.CENTER);
        explainLabel.setVerticalAlignment(SwingConstants.CENTER);
        explainLabel.setForeground(Color.blue);
        fontSize = (int)(18*xpixel);
        infoPanel.setBackground(Color.pink);

    ///
    //images
        pictureLabel = new JLabel[5][6];
        String selectSet = "Files/Pic2/L";
        for(int i = 1; i<5; i++)
        {//make the labels for pictures of different fractions
            imagefilenameSt = selectSet + Integer.toString(i);
            for(int j=1; j < 6; j ++)
            {
               // Example: fraction 3, sira 2 gives "Files/Pic2/L3_2.gif".
               imagefilenameSt = imagefilenameSt + "_" + Integer.toString(j)+".gif";
                findIconsizes(150,140);//dimensions for changing screen dimensions
                pictureIcon = new ImageIcon(new ImageIcon(imagefilenameSt).getImage().
                        getScaledInstance(xIconWidth, yIconHeight, java.awt.Image.SCALE_SMOOTH));
                pictureLabel[i][j] = new JLabel(pictureIcon);
                // The prefix is restored each time, since the suffix was appended to it.
                imagefilenameSt = selectSet + Integer.toString(i);
            }
        }
        fractionLabel = new JLabel[5];//create numbers of 1/2, 1/3, 1/4 etc
        for( int i = 1; i<5; i++)//notice: start at i=1 to avoid confusion with numbers 1 to5
        {
            fractionLabel[i] = new JLabel(fractionIcon[i]);
        }
        boxIcon = new ImageIcon(new ImageIcon("Files/Pic/box.gif").getImage().
                        getScaledInstance(boxwidth, boxheight, java.awt.Image.SCALE_SMOOTH));
        boxLabel = new JLabel[5];
        for( int i = 1; i<5; i++)//notice: start at i=1 to avoid confusion with numbers 1 to 4
        {
            boxLabel[i] = new JLabel(boxIcon);
        }
        
    //
    //attach components to frame
    //
        add(playb);
        playb.addActionListener(this);//attach listener to buttons
        add(exitb);
        exitb.addActionListener(this);
        
        add(homeb);
        homeb.addActionListener(this);
        
        add(instructions1b);
        instructions1b.addActionListener(this);
        
        for(int i = 1; i<13; i++)
        {
            add(numsuccessLabel[i]);
            add(numsuccessPanel[i]);
            add(successPanel[i]);
            add(triesPanel[i]);
        }

        for(int i =1; i<5; i++)//start at 1: index 0 of the array is not used
        {
            add(fractionLabel[i]);
        }

        for(int i=1; i<5; i++)
        {
            add(boxLabel[i]);
            boxLabel[i].addMouseListener(new theMouseListener());//attach listener to boxLabels
        }
        for(int j=1; j<5; j++)
        {
            for(int k =1; k<6; k++)
            {
             add(pictureLabel[j][k]);
             pictureLabel[j][k].addMouseListener(new theMouseListener());
            }
        }
        
        add(historyb);//add history button
        add(newhistoryb);//add new history button
        add(infoLabel);
        add(infoPanel);
        add(explainLabel);
        add(explainPanel);
        // Added after the buttons and labels so those stay drawn above these panels.
        add(backgroundPanel);
        add(historyPanel);
        
        // In a null layout, components added earlier are painted on top, so the wall and floor are
        // added last to lie behind everything.
        add(wallPanelLabel);
        add(floorPanel);
       
        screenForChoices();
        findtheposition(10,10,75,60);
        playb.setBounds(xpos, ypos, xwidth, yheight);//dimensions & position for the play button
        findtheposition(10,80,75,60);
        exitb.setBounds(xpos, ypos, xwidth, yheight);//dimensions & position for the exit button
        firsttime = true;
	}
//
//end of constructors
//        
public void adjustscreen()
{//this method determines the frame (and calls it "window") dimensions 
    
    //fixed ratio of height/width on a standard screen (e.g. TV)
    ratio = (float)(768/1366.0);
    
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    
    int screenWi = screenSize.width;
    int screenHi = screenSize.height;
    float curratio=(float)screenHi/screenWi;
    float ratio2 = 1.7786459F;//ratio of width/height
    // Screens relatively wider than 1366:768 keep their height and take width = 1.7786*height.
    // Others keep their width and take height = 0.5622*width. Example 1920x1080: 0.5625 is not
    // below 0.5622, so screenW = 1920, screenH = 1079, then 1035 after the 0.96 cut. That gives
    // xpixel = 1.406 and ypixel = 1.348.
    if(curratio<ratio)
    {//change only height
        screenH = screenHi;
        screenW = (int)(ratio2*screenH);
        // The 4% cut comes after the width is fixed, so ypixel is taken from the reduced height
        // and vertical scaling is slightly smaller than horizontal.
        screenH = (int)(0.96*screenH);//avoid top and bottom overlap
        xpixel = screenW/1366.0F;//ratios for getting pixel dimensions from 1366 pixels
        ypixel = screenH/768.0F;
    }
    else
    {//change width
        screenW = screenWi;
        screenH = (int)(ratio*screenW);
        screenH = (int)(0.96*screenH);//avoid bottom overlap
        xpixel = screenW/1366.0F;//ratios for getting pixel dimensions from 1366 pixels
        ypixel = screenH/768.0F;
    }
  
 
}
//
//additional methods for screen dimensions, position and activation
//

//ADDITIONAL METHODS
//
//required for the ActionListener
//
    @Override
    public void actionPerformed(ActionEvent e)
    {
        if(e.getSource() == historyb)
        {//if history button is pressed
            readhistory();
            displayHistory();  
        }
        if(e.getSource() == newhistoryb)
        {//if new history button is pressed
            initialiseHistory(2);
        }
        if(e.getSource() == playb)
        {//play image identification of fractions
                fromwhere = 2;
                clearScreenOfplay();
                screenForPlay();//show images and boxes
                // Must come after clearScreenOfplay, which enables both buttons. They stay
                // disabled until picturesmove has placed all five pictures.
                playb.setEnabled(false);
                homeb.setEnabled(false);
        }
        if(e.getSource() == homeb)
        {//home button is pressed
            fromwhere = 1;//set previous screen
            screenForChoices();
        }
        if(e.getSource() == exitb)
        {//exit to EnLoader
            try
            {
                AppLauncher.returnToEnLoaderAndExit(
                    Hfractions1.class,
                    level, case1, page, choice, fromwhereLoader, userId);
            }
            catch(Exception ex) {}
        }
        // wait is true while any clip sequence runs, so instructions cannot start over another
        // sound.
        if(!wait && (e.getSource()==instructions1b))
        {//instructions button pressed
            wait = true;
            giveinstructions instr1 = new giveinstructions();
            new Thread(instr1).start();
        }
    }
    /**
     * Converts 1366x768 design coordinates to screen pixels. Results go into shared fields, so use
     * them right after the call before another call overwrites them.
     */
    public void findtheposition(int x, int y, int width, int height)
    {
        xpos = (int) (x*xpixel);
        ypos = (int) (y*ypixel);
        xwidth = (int) (width*xpixel);
        yheight = (int) (height*ypixel);
    }
    public void findIconsizes(int width, int height)
    {
        xIconWidth = (int) (width*xpixel);
        yIconHeight = (int) (height*ypixel);
    }
    /**
     * Because this returns false once two labels hold fr, each fraction appears on at most two of
     * the five pictures. That is what lets findsirainLetter give the pair different sira numbers
     * and keeps each box stack to two pictures at most.
     */
    public boolean atleast3fractions(int fr)
    {//can another picture get this fraction?
        //Result = true if fewer than two pictures have the fraction; false if two or more already have it
        boolean result = true;
        int[] fractionoftimes = new int[5];
        fractionoftimes[fr]=0;

        for(int i=1; i<6; i++)
        {
            if(fractionofLabel[i]==fr)
            {
                fractionoftimes[fr]++;
                if(fractionoftimes[fr]==2)
                    result=false;
            }
        }
      return result;
    }
    public void definethepictures()
    {
        int times = 0;
        for(int i=1; i<6; i++)
        {
            fractionofLabel[i] = 0;
            siraInfractionofLabel[i]=0;
        }
        Random rand1 = new Random();
        int fraction;
        // Rejection sampling: draws are retried until five slots are filled. It always finishes
        // because four fractions times two allowed uses gives 8 places for 5 pictures. At least
        // one fraction is always used twice.
        while(times < 5)
        {
           fraction = rand1.nextInt(4) + 1;
           if(atleast3fractions(fraction))
           {
               times++;
               fractionofLabel[times] = fraction;
           }
        }
        
    }
    public void findsirainLetter(int number, int frac)
    {//supply a random value to siraInfractionofLabel depending on the fraction value
        int sira = 0;
        // Labels are filled in order 1 to 5, and this label's own entry was reset to 0 by
        // definethepictures. So the first match is the earlier picture with the same fraction, or
        // 0 when there is none. The new sira must differ from it, so two pictures of one fraction
        // never share the same pictureLabel[frac][sira].
        for(int i=1; i<6; i++)
        {
            if(fractionofLabel[i]==frac && sira == 0)
                sira = siraInfractionofLabel[i];
        }
        
        Random rand1 = new Random();
        int digit = 6;
        // 6 is only a sentinel: nextInt(5)+1 gives 1 to 5, so the loop ends at the first candidate
        // not equal to the partner's sira.
        while(digit==6)
        {//pick a sira number different from the one already used by this fraction
            int candidate = rand1.nextInt(5) + 1;
            if(sira != 0 && candidate == sira)
                continue;
            digit = candidate;
            siraInfractionofLabel[number] = digit;
        }
        
    }
    public void definesirainfraction()
    {
        int frac;
        
        for(int i=1;i<5;i++)
        {//required: for each fraction found the total number of picture labels with this fraction
            howmanypicturesfraction[i]=0;
        }
        for(int i=1;i<6;i++)
        {
            frac = fractionofLabel[i];//could be 0 up to 4
            if(frac>0)
                howmanypicturesfraction[frac]++;
        }
        for(int i=1;i<6;i++)
        {//put a sira value for each picture.
            frac = fractionofLabel[i];
            if(frac > 0)
                findsirainLetter(i,frac);
        }
        
    }
    public void imagesrun()
    {
        picturesinboxes = 0;
        mouseisdragged = false;
        wait = false;
        instructions1b.setEnabled(false);
        for(int i = 1; i<6; i++)
        {
            clickedwrong[i] = false;//no errors; start with 1
        }
        // definethepictures resets the sira values that definesirainfraction relies on, so it must
        // run first.
        definethepictures(); 
        
        definesirainfraction();

        //places of picture1 and pictureLabel1 become(e.g.) xpicture1, ypicture1 and xfractionLabel1,yfraction1
        for(int i=1; i<6; i++)
        {
            int frac = fractionofLabel[i];
            int sira = siraInfractionofLabel[i];
            // Only the five chosen labels are placed; the other fifteen stay off-screen where
            // clearScreenOfplay put them.
            pictureLabel[frac][sira].setBounds(xpicture[i], ypicture, pictwidth, pictheight);
            whichpictureLabel[frac][sira]=i;
            xpictureLabel[i] = xpicture[i];
            ypictureLabel[i] = ypicture;
            pictureLabelhasmoved[i] = false;//each picture has not moved yet
        }
        for(int i=1; i<5; i++)
        {//defaultset: set all picturehasmoved to false
            for(int j=1; j<6; j++)
            {
                picturehasmoved[i][j] = false;
            }
        }
        for(int i=1; i<5; i++)
        {
            for(int j=1; j<6; j++)
                pictureisinbox[i][j] = false;//initialisation of pictureisinbox
        }
        for(int i=1; i<5; i++)
        {
            boxLabel[i].setBounds(xboxLabel[i], yboxLabel, boxwidth, boxheight);
            fractionLabel[i].setBounds(xfractionLabel2[i], yfractionLabel2, fractionwidth, fractionheight);
            boxoffraction[i]=i;//initialisation for boxvsfraction
        }
        findtheposition(10, 220, 75, 60);
        instructions1b.setBounds(xpos, ypos, xwidth, yheight);
        for(int i = 0; i<6;i++)
        {
            playsound[i] = false;
        }   
        picturesmove movethem = new picturesmove();
        // The shake and box logic runs on its own thread; mouseClicked and the sound threads talk
        // to it through wait, boxisclicked, thebox and movingpicture.
        new Thread(movethem).start();
        instructions1b.setEnabled(true);
        
    }

    public void clearHistoryDisplay(int level)
    {//clear previous history image
        // Only level 1 is handled; any other value leaves the display unchanged.
        switch (level)
        {
            case(1):
                for(int i = 1; i<13; i++)
                {
                    numsuccessPanel[i].setBounds(-400,0,50,50);
                    numsuccessLabel[i].setBounds(-400,0,50,50);
                    successPanel[i].setBounds(-400,0,50,50);
                    triesPanel[i].setBounds(-400, 0, 50, 50);                
                } 
                explainPanel.setBounds(-1000, 0, 0, 0);
                explainLabel.setBounds(-1000, 0, 0, 0);
                break;
        }
    }    
    public void screenForChoices()
    {//clear success, tries and icon labels, set explain label, set and resize frame
        int yinc =(int)(56*ypixel);
        clearHistoryDisplay(1);
        playb.setEnabled(true);
        instructions1b.setBounds(0, 0, 0,0);
        for(int i=1; i<5; i++)
        {
            for(int j=1; j<6; j++)
            {
               pictureLabel[i][j].setBounds(-1000, 0, 0, 0);
            }
        }
        for(int i=1; i<5; i++)
        {
            fractionLabel[i].setBounds(-1000, 0, 0, 0);
        }
        for(int i=1; i<5; i++)
        {
         boxLabel[i].setBounds(-1000, 0, 0, 0);
        } 
        findtheposition(70, 200, 550, 40);
        infoPanel.setBounds(xpos, ypos, xwidth, yheight);
        infoLabel.setBounds(xpos, ypos, xwidth, yheight);
        //buttons
        homeb.setBounds(0, 0, 0, 0);
        backgroundPanel.setBounds(0,0,screenW/2,screenH);
        backgroundPanel.setBackground(Color.gray);
        historyPanel.setBackground(Color.lightGray);
        historyPanel.setBounds(screenW/2,0,screenW/2,screenH);
        findtheposition(740, 10, 150, 30);
        historyb.setBounds(xpos,ypos,xwidth,yheight);
        findtheposition(910, 10, 250, 30);
        newhistoryb.setBounds(xpos,ypos,xwidth,yheight);
        clearHistoryDisplay(1);//clear histories of tries and successes
    }
    public void clearScreenOfplay()
    {//hide the pictures and fraction labels of the play screen
        for(int i=1; i<5; i++)
        {
            for(int j=1; j<6; j++)
            {
               pictureLabel[i][j].setBounds(-1000, 0, 0, 0);
            }
        }
        for(int i=1; i<5; i++)
        {
            fractionLabel[i].setBounds(-1000, 0, 0, 0);
        }
        
        playb.setEnabled(true);
        homeb.setEnabled(true);
        instructions1b.setBounds(0, 0, 0,0);
    }
    
    public void screenForPlay()
    {//Move main screen to the left
        clearHistoryDisplay(1);//clear histories of tries and successes
        backgroundPanel.setBounds(-3000, 0, 0, 0);
        historyPanel.setBounds(-3000, 0, 0, 0);
        historyb.setBounds(-400,0,0,0);
        newhistoryb.setBounds(-400,0,0,0);
        infoLabel.setBounds(-1000, 0, 0, 0);
        infoPanel.setBounds(-1000, 0, 0, 0);
        wallPanelLabel.setBounds(0, 0, screenW, screenH);
        findtheposition(10, 150, 75, 60);
        homeb.setBounds(xpos, ypos, xwidth, yheight);//dimensions & position for the home button
        // Runs last so the play screen is built after the choice screen has been moved away.
        imagesrun();
    }
    
    public void initialiseHistory(int times)
    {//times = 1 if this is called upon opening of the file; times = 2 when the "new history" button is clicked.
        for(int i = 1; i<13; i++)
        {
           numsuccessPanel[i].setBounds(-400,0,50,50);
           numsuccessLabel[i].setBounds(-400,0,50,50);
           successPanel[i].setBounds(-400,0,50,50);
           triesPanel[i].setBounds(-400, 0, 50, 50); 
        }
        explainLabel.setBounds(-1000, 0, 0, 0);
        explainPanel.setBounds(-1000, 0, 0, 0);
        // Only the button path (times 2) zeroes the in-memory counts; times 1 rewrites the file
        // and leaves the arrays as they are.
        if(times==2)
        {
            for(int i=1; i<5; i++)
            {//hide labels shown
                   successes[i]= 0;
                   tries[i]= 0;
                   fractionLabel[i].setBounds(-1000, 0, 0, 0);
            }
        }
        HistoryData record = new HistoryData();
        
        record.openfile();//make the history file empty/new
        // Four "0,0" lines, one per fraction 1 to 4, in the layout readRecords expects.
        for(int i=1; i<5; i++)
        {
            record.addRecord(0,0);
        }
        record.closefile();
        
        
    }
    public void Dealwritehistoryfile(int NumofSuccessorTries, int frac)
    {
        //1 = success (counts a try and a success), 2 = try only
        
        // Reloads the stored counts first, so the increment builds on the file's totals.
        history.readhistoryfile();

        // Every call counts a try. Wrong clicks and a correct click after a wrong one call with 2,
        // a correct first click calls with 1.
        tries[frac]=tries[frac]+1;

        
            if(NumofSuccessorTries==1)
            {
               successes[frac] = successes[frac]+1;
            }
        HistoryData record = new HistoryData();
        
        record.openfile();//make the history file activated
        // The whole file is rewritten: one line per fraction, 1 to 4, in order.
        for(int i=1; i<5; i++)
        {
            record.addRecord(tries[i],successes[i]);
        }
        record.closefile();
    }    
    public void clearfractionsresults()
    {//clear success and tries screen
        for(int i=1; i<5; i++)
           {//hide labels shown
               fractionLabel[i].setBounds(-1000, 0, 0, 0);
           }
        for(int i = 1; i<13; i++)
        {
           numsuccessPanel[i].setBounds(-400,0,50,50);
           numsuccessLabel[i].setBounds(-400,0,50,50);
           successPanel[i].setBounds(-400,0,50,50);
           triesPanel[i].setBounds(-400, 0, 50, 50); 
        }
    }    
	public void displayHistory()
    {//fractions, numbers of successes and tries and images corresponding to the number of successes vs tries
        findtheposition(790, 90, 150, 30);
        explainPanel.setBounds(xpos, ypos, xwidth, yheight);
        explainLabel.setBounds(xpos, ypos, xwidth, yheight);    
        
        int el = (int)(60 * ypixel); 
        int fontSize;
        String numsuccess;
        for(int i=1; i<5; i++)
        {  
            findtheposition(680, 140, 100, 40);
            // Row i sits at design y = 140 + (i-1)*60, one row per fraction 1 to 4.
            fractionLabel[i].setBounds(xpos, (ypos+(i-1)*el), xwidth, yheight);
            findtheposition(790, 140, 150, 40);
            numsuccessPanel[i].setBounds(xpos, (ypos+(i-1)*el), xwidth,yheight);
            //find number of successes and tries
            
            String NstrS = Integer.toString(successes[i]);
            String NstrT = Integer.toString(tries[i]);
            fontSize =(int)(24*xpixel);
            numsuccessLabel[i].setFont(new Font("Serif", Font.BOLD, fontSize));
            numsuccessLabel[i].setHorizontalAlignment(SwingConstants.CENTER);
            numsuccessLabel[i].setVerticalAlignment(SwingConstants.CENTER);
            numsuccess = NstrS + " / " + NstrT + " ";
            
            numsuccessLabel[i].setForeground(Color.blue);
            numsuccessLabel[i].setText(numsuccess);
            numsuccessLabel[i].setBounds(xpos, (ypos+(i-1)*el), xwidth, yheight);
            findtheposition(960, 140, 350, 40);
            triesPanel[i].setBounds(xpos, (ypos+(i-1)*el), xwidth, yheight);
            successPanel[i].setBounds(-1000,0,0,0);
            triesPanel[i].setBackground(Color.yellow);
            // With 0 tries the success bar stays off-screen and no 0/0 ratio is formed.
            if(tries[i]>0)
            {
                float succ = successes[i];
                float del = tries[i];
                float ratio = succ/del;
                // Red behind the green bar marks at least one failed try. With no failures the
                // green bar covers the full yellow width.
                if(del>succ)
                {
                    triesPanel[i].setBackground(Color.red);
                }
                // This overwrites the shared xwidth; the next loop pass calls findtheposition
                // again before using it. Example: 3 successes of 4 tries gives a green bar 75% as
                // wide as the 350 design pixel tries bar.
                xwidth = (int)(ratio*xwidth);
                successPanel[i].setBounds(xpos, (ypos+(i-1)*el), xwidth, yheight);
            }

        }
    }
    public void readhistory()
    {//read all the history data
        history.readhistoryfile();
    }
    class HistoryData 
    {//Reads and writes the history file of the user
        private Formatter output;
        // open the output file
        public int openfile()
        {
            try
            {
                File dataFile = DataPaths.getDataFile("Files/" + filenameSt);
                // A Formatter on a File creates or truncates it, so every open starts empty and
                // callers must write all four lines again.
                output = new Formatter(dataFile);
                return 0;
            }
            catch ( Exception e )
            {
                // With output null, addRecord returns without writing, so a failed open loses the
                // records silently.
                output = null;
                return 1;
            }
        }

        // close the output file
        public void closefile()
        {
            if ( output != null ) {
                output.close();
                output = null;
            }       
        }

          // open the input file
        public int openfileRead()
        {
            try
            {
                File dataFile = DataPaths.getDataFile("Files/" + filenameSt);
                input = new Scanner( dataFile, "UTF-8" );
            }
            catch ( FileNotFoundException e )
            {
                input = null;
                return 1;
            }
            
            return 0;
        }

        // close the input file
        public void closefileRead()
        {
            if( input != null )
            {
                input.close();
                input = null;
            }       
        }
        // reads the file record by record 

        public void readhistoryfile()
        {
             //Keeps history values for successes/tries (this is the present state loaded if it exists)
            //read history data if there are any
            if(openfileRead() == 0)
            {
                readRecords();
                closefileRead();
            }
            else
            {//file does not exist.
                // A missing file is created with zero counts; tries and successes keep their
                // current values.
                initialiseHistory(1);
            }
        }
        public void writehistoryfile(int times)
        {//write and close the file
            openfile();
            // Writes fractions 1 to times-1; times = 5 writes all four.
            for(int i=1; i<times; i++)
                {
                    addRecord(tries[i],successes[i]);
                }
            closefile();
        }


        // reads records from file into tries and successes
        public void readRecords()
        {
            int nume = 0; //number of non-empty lines read
            String line, numberStr;
            int commapos;
            
            if(input == null) 
            {
                initialiseHistory(1);
            }
            else
            {
                // input the values from the file
                while( input.hasNextLine() )
                {   
					line = input.nextLine();
                    
                    if(line.length() == 0)
						continue;
                    // The count rises before the comma check, so a non-empty line without a comma
                    // still uses up a fraction slot. Line n always belongs to fraction n.
                    nume = nume + 1;// number of the fraction whose tries and successes are on this line
                    if((commapos = line.indexOf(',')) < 0)
						continue;
                    // Lines have the form "tries,successes", as written by addRecord, e.g. "7,4".
                    // Both sides must be integers or parseInt throws NumberFormatException.
                    numberStr = line.substring(0, commapos).trim();
                    tries[nume] = Integer.parseInt(numberStr);
                    numberStr = line.substring(commapos + 1).trim();
                    successes[nume] = Integer.parseInt(numberStr);
                }
                // A file with only empty lines is reset to zero counts on disk.
                if(nume ==0)
                {//no history has been recorded
                    initialiseHistory(1);
                }
            }
        }

        // enter a history record into the file
        public void addRecord( int Tries, int Successes)
        {
            try
            {
                if(output == null)
                {
					return;
                }
                output.format("%d,%d%n",
                    Tries, Successes );
            }
            catch ( Exception ex )
            {
                JOptionPane.showMessageDialog(
                    null, "ERROR in addRecord:\n" + ex.toString() );
            }
        }
    } 
    class HistoryRecord 
    {// represents one history record
        private int tries;
        private int successes;

         // no-argument constructor
        public HistoryRecord() 
        {
            this( 0,0  );
        } 

        public HistoryRecord( int tries, int successes)
        {
            setTries( tries );
            setSuccesses( successes );
        }
        public void setTries( int in )
        {
            tries = in;
        } 
        public int getTries()
        {
            return tries;
        } 

        public void setSuccesses( int in )
        {
            successes = in;
        } 
        public int getSuccesses()
        {
            return successes;
        } 
    }
    class theMouseListener extends MouseInputAdapter
    {
       public theMouseListener(){
       }   
      
    @Override
    public void mouseDragged(MouseEvent event)
    {    
    }
    @Override
    public void mousePressed(MouseEvent event)
    {
    }
    @Override
    public void mouseReleased(MouseEvent event)
    {
    }
    @Override    
    public void mouseClicked(MouseEvent event)
    {//clicked on a picture or a box
        for(int i=1; i<5; i++)
        {
            for(int j=1; j<6; j++)
            {
                // Help sounds play only for pictures not yet in a box and only when no clip
                // sequence is running.
                if(pictureisinbox[i][j]==false && !wait)
                {//do the following only if not in box
                    
                    if(event.getSource() == pictureLabel[i][j])
                    {//mouse has clicked on a (fresh) picture: do the following:
                        Fraction = i;
                        helpsound play = new helpsound();
                        new Thread(play).start();//say certain sounds that describe the picture that is being clicked
                    }
                }
            }
        }
        if(!wait)
        {
            for(int i=1; i<5; i++)//notice that i=1 to avoid confusion
            {//look for the box that has been clicked
                if(event.getSource() == boxLabel[i])  
                {//a box was clicked
                    // boxoffraction[i] is i (set in imagesrun), so box i accepts only fraction i.
                    // Only the currently shaking picture is judged, whichever picture was clicked
                    // before.
                    if(i==boxoffraction[fractionofmovingpicture])
                    {//the moving picture has been correctly identified
                        Fraction = fractionofLabel[movingpicture];
                        int sira = siraInfractionofLabel[movingpicture];
                        // Marked in the box before ending starts so that later clicks on this
                        // picture no longer play the help sound.
                        pictureisinbox[Fraction][sira] = true;
                        // thebox is read later by pictureinplace, after ending sets boxisclicked
                        // and the shake loop exits, so it must be set before that thread starts.
                        thebox = i;

                        ending end = new ending();
                        new Thread(end).start();
                    }
                    else
                      {
                      //make appropriate sound
                      Dealwritehistoryfile(2,fractionofmovingpicture);//record a try without success
                      clickedwrong[movingpicture] = true;//click was not accurate; mark it as inaccurate
                      //check error nature and call appropriate error message
                      if(fractionofmovingpicture==4)
                      {//picture with unequal parts
                          if (i==1)
                          {
                              theerror = 1;
                          }
                          if (i>1)
                          {
                              theerror = 2;
                              thedenominator = i+1;
                          }
                      }
                      // Fractions 1 to 3 get code 3, which explains the picture's real
                      // denominator, Fraction+1.
                      if(fractionofmovingpicture<4)
                      {
                          theerror = 3;
                          Fraction = fractionofmovingpicture;
                      }
                      errorsound play = new errorsound();
                      new Thread(play).start();
                     }
                 }
               }  
         }   
    }
    @Override
    public void mouseEntered(MouseEvent event){}
    @Override
    public void mouseExited(MouseEvent event){}

    }
    class picturesmove implements Runnable
    {
         int[] picturesofbox = new int[5];
         public void run()
         {//shake the pictures one at a time until the correct box is clicked
             try
             {
                 Thread.sleep(1000);
                 // The first-game instructions play once per frame; the extra 3 s lets them finish
                 // before the first picture shakes.
                 if(firsttime)
                 {
                    givefirstinstructions givefin = new givefirstinstructions();
                    new Thread(givefin).start();
                    firsttime = false;
                    Thread.sleep(3000);
                 }
                 int d = (int) (20*xpixel);//number of pixels to shift a picture
                 for(int j=1; j<5; j++)
                 {
                     picturesofbox[j]=0;
                 }
                 // Exactly five rounds, one per picture. play and home are only enabled again
                 // after the last picture is in a box.
                 for(int number=1; number<6; number++)//five pictures move in 5 iterations
                 {
                     // Reset for every picture; left true from the previous one, the shake loop
                     // would be skipped and the picture placed at once.
                     boxisclicked = false;
                     movingpicture = picturetomove();//choose a movable picture
                     fractionofmovingpicture = fractionofLabel[movingpicture];
                     int fraction = fractionofLabel[movingpicture];
                     int sira = siraInfractionofLabel[movingpicture];
                     xpictureLabel[movingpicture] = xpicture[movingpicture];
                     Thread.sleep(1000);//give some time to read the instructions
                     while(boxisclicked==false)
                     {
                         // One cycle is 2 steps left, 4 right, 2 left, so the picture ends where
                         // it started and stays within 2*d of home. With d = 20*xpixel that is
                         // about 40 design pixels. At 200 ms per step a cycle takes 1.6 s, and the
                         // flag is checked before every step.
                         for(int j = 1; j<3; j++)//move to the left
                         {
                             if(boxisclicked==false)
                             {
                                 xpictureLabel[movingpicture] = xpictureLabel[movingpicture] - d;
                                 pictureLabel[fraction][sira].setBounds(xpictureLabel[movingpicture], ypictureLabel[movingpicture], pictwidth, pictheight);//move image and scale
                                 Thread.sleep(200);
                             }
                         }
                         for(int j = 1; j<5; j++)
                         {//move to the right
                             if(boxisclicked==false)
                             {
                                 xpictureLabel[movingpicture] = xpictureLabel[movingpicture] + d;
                                 pictureLabel[fraction][sira].setBounds(xpictureLabel[movingpicture], ypictureLabel[movingpicture], pictwidth, pictheight);//move image and scale
                                 Thread.sleep(200);
                             }
                         }
                         for(int j = 1; j<3; j++)//move to the left
                         {
                             if(boxisclicked==false)
                             {
                                 xpictureLabel[movingpicture] = xpictureLabel[movingpicture] - d;
                                 pictureLabel[fraction][sira].setBounds(xpictureLabel[movingpicture], ypictureLabel[movingpicture], pictwidth, pictheight);//move image and scale
                                 Thread.sleep(200);
                             }
                         }
                     }
                    pictureinplace();
                 }
                 playb.setEnabled(true);
                 homeb.setEnabled(true);
                 instructions1b.setEnabled(false);
                 wait = true;//no more box clicks are judged or recorded until the next PLAY
             }
             catch(Exception c){}
         }
         public int picturetomove() 
         {
            
            int pic = 0;
            int thenum = 0;
            Random rand1 = new Random();
            // Retries until an unmoved picture comes up. pictureinplace marks one picture per
            // round and imagesrun clears the flags, so in each of the five rounds one is still
            // free.
            while(thenum==0)
            {
                pic = 1 + rand1.nextInt(5);
                if(!pictureLabelhasmoved[pic])
                {
                     thenum = 1;
                }
            }
            return pic;
         }   
         public void pictureinplace()
         {
                int fraction = fractionofLabel[movingpicture];
                int sira= siraInfractionofLabel[movingpicture];
                //place the picture in its box, stacked above the pictures already there
                int newx = xboxpos1[thebox]+(int)(20*xpixel);
                // Each picture already in the box lifts the next one by pictheight. At ypixel = 1
                // the first lands at y = 300+137 = 437 and the second at 437-140 = 297.
                int newy = (yboxLabel+(int)(137*ypixel) -(picturesofbox[thebox])*pictheight);
                pictureLabel[fraction][sira].setBounds(newx, newy, pictwidth, pictheight);
                pictureLabelhasmoved[movingpicture] = true;//this picture cannot move
                picturehasmoved[fraction][sira] = true;
                picturesofbox[thebox]++;
         }
    }    
    class helpsound implements Runnable
    {
        public void run()
        {
            try
            {
                wait = true;
                instructions1b.setEnabled(false);

                if(Fraction<4)
                {//say into how many parts the picture is divided and that one part is coloured

                    Sound.play("Files/HSounds/itisdivided2.wav");
                    Thread.sleep(1650);//use thread class to make a delay
                    // Fraction+1 is the denominator: fraction 1 plays N2.wav, fraction 3 plays
                    // N4.wav.
                    String Nstr = "Files/Sounds/N" + Integer.toString(Fraction+1);
                    Sound.play(Nstr + ".wav");
                    Thread.sleep(800);//use thread class to make a delay
                    Sound.play("Files/HSounds/colouredone.wav");
                    Thread.sleep(2500);
                }
                else
                {//the parts are not equal
                        Sound.play("Files/HSounds/partsarenotequal.wav");
                        Thread.sleep(3200);
                }
                instructions1b.setEnabled(true);
                wait = false;

            }
            catch(Exception b)
            {
            }
        }
    }    
    class errorsound implements Runnable//plays the explanation after a wrong box is clicked
    {
        public void run()
        {
        try
            {
            wait=true;
            instructions1b.setEnabled(false);

            if(theerror==1)
            {//the parts are not equal
                Sound.play("Files/HSounds/partsarenotequal.wav");
                Thread.sleep(3400);
            }
            if(theerror==2)
            {//the picture is not separated into that many equal parts
                Sound.play("Files/HSounds/isnotseparate.wav");
                Thread.sleep(1850);
                String str2 = Integer.toString(thedenominator);
                Sound.play("Files/Sounds/N"+str2+".wav");
                Thread.sleep(700);
                Sound.play("Files/HSounds/equalparts.wav");
                Thread.sleep(800);

            }
            if(theerror==3)
            {//say into how many parts the picture is divided and that one part is coloured

                Sound.play("Files/HSounds/itisdivided2.wav");
                Thread.sleep(1650);//use thread class to make a delay
                String Nstr = "Files/Sounds/N" + Integer.toString(Fraction+1);
                Sound.play(Nstr + ".wav");
                Thread.sleep(800);//use thread class to make a delay
                Sound.play("Files/HSounds/colouredone.wav");
                Thread.sleep(2500);
            }
            }
            catch(Exception c)
            {
            }
            // Placed after the catch so wait is cleared and the button enabled again even when a
            // clip call throws.
            wait = false;
            instructions1b.setEnabled(true);
        }
    }
    class giveinstructions implements Runnable
	{// Plays instructions when instructions1 button is clicked
         public void run()
         {
             wait = true;
             instructions1b.setEnabled(false);
             try{
                    Sound.play("Files/Sounds/clickpicture.wav");
                    Thread.sleep(3000);
                    wait = false;
                    instructions1b.setEnabled(true);
                }
                catch(Exception f)
                {
            }
         }
    }
    class givefirstinstructions implements Runnable
	{// Plays instructions when the first game starts
         public void run()
         {
             wait = true;
             instructions1b.setEnabled(false);
            
             try{
                    wait = true;
                    Sound.play("Files/Sounds/clickmoving.wav");
                    Thread.sleep(2800);
                    wait = false;
                    instructions1b.setEnabled(true);
             }
             catch(Exception g){}
         }
    }
    class ending implements Runnable
	{// Plays the image identification sentence
         public void run()
         {//say message and let the picture go into its box
             wait = true;
             instructions1b.setEnabled(false);
            
             try{
                 
                    String thefraction = "";
                    String theLbasic = "Files/HSounds/";
                    
                    if(Fraction==1)
                    {
                        thefraction = theLbasic + "half.wav";
                    }
                    if(Fraction==2)
                    {
                        

                        thefraction = theLbasic + "third.wav";
                    }
                    if(Fraction==3)
                    {

                        thefraction = theLbasic + "forth.wav";
                    }
                    if(Fraction==4)
                    {

                        thefraction = theLbasic + "otherfraction.wav";
                    }
                    Sound.play(thefraction);
                    Thread.sleep(900);
                    // clickedwrong is set by any wrong box click for this picture, so only a
                    // correct first click is counted as a success.
                    if(clickedwrong[movingpicture]==false)
                    {//if first click at this given picture is correct
                        Dealwritehistoryfile(1,Fraction);
                        Sound.play("Files/Sounds/bravo.wav");
                    }
                    else
                    {
                        Dealwritehistoryfile(2,Fraction);
                        Sound.play("Files/Sounds/correct.wav");
                    }
                    Thread.sleep(1000);

                    // Setting this only after the clips stops the shaking and lets picturesmove
                    // call pictureinplace for this picture.
                    boxisclicked = true;
                    instructions1b.setEnabled(true);
                    wait = false;
                }
             catch(Exception cinc)
             {
             }
         }
    }
    
			
}
