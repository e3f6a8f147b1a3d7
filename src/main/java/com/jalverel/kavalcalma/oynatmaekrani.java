/*
 * Turns the screen into a note pad of seven note buttons plus a puf button; while a button is held
 * it plays a short raw clip, lights the button and animates a matching overlay. Two arrow images
 * cycle a text view through four song note sheets held as string literals. The play button starts
 * a countdown timer whose ticks walk basla through a fixed sequence, lighting and sounding one
 * note per step. Every sound goes through the shared ses field: the caller assigns a new
 * MediaPlayer to it, then calls sesiCal, which starts the player and releases it when the clip
 * ends. Pressing back opens a confirmation dialog, and choosing exit sets kontrol so later ticks
 * stay silent, then opens MainActivity and closes this screen.
 */
package com.jalverel.kavalcalma;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * All state lives in fields of this one activity. The touch listeners, the timer callbacks and the
 * dialog buttons read and write those fields directly, with no locking and no other shared object.
 */
public class oynatmaekrani extends Activity implements Animation.AnimationListener{

    /**
     * The seven note buttons. basla also repaints their backgrounds, so a button's look can change
     * during playback even when the user is not touching it.
     */
    private Button btndo;
    private Button btnre;
    private Button btnmi;
    private Button btnfa;
    private Button btnsol;
    private Button btnla;
    private Button btnsi;
    
    /**
     * Holds the player for the most recent note. Each press or playback step overwrites it with a
     * fresh MediaPlayer before calling sesiCal, so sesiCal always acts on the newest one. Earlier
     * players are released by their own completion listeners, not through this field.
     */
    MediaPlayer ses;
    ImageView sagaok;
    ImageView solaok;
    TextView txtnotalar;
    /**
     * Overlay buttons, one for each note and one for puf. They start hidden and are shown with the
     * move animation while their note sounds.
     */
    private Button btndomelodi;
    private Button btnremelodi;
    private Button btnmimelodi;
    private Button btnfamelodi;
    private Button btnsolmelodi;
    private Button btnlamelodi;
    private Button btnsimelodi;
    private Button btnpufmelodi;
    private Button btncal;
    /**
     * Holds the activity itself, so the back-key dialog builder gets an activity context rather
     * than the application context.
     */
    final Context context = this;
    /**
     * sarkiNo is the index of the song text shown (0 to 3 in the arrow handlers). calinacaknota
     * is the current playback step. kontrol is 0 while playback may sound and 1 once the user has
     * chosen to exit.
     */
    int sarkiNo=0;
    int calinacaknota=0;
    int kontrol=0;
	/**
	 * One Animation object per overlay, all loaded from the same move resource. Separate instances
	 * keep each overlay's start time and progress apart, so starting one note does not restart
	 * another note's running animation.
	 */
	Animation animmoveFadeOutdo;
	Animation animmoveFadeOutre;
	Animation animmoveFadeOutmi;
	Animation animmoveFadeOutfa;
	Animation animmoveFadeOutsol;
	Animation animmoveFadeOutla;
	Animation animmoveFadeOutsi;
	Animation animmoveFadeOutpuf;

    /**
     * The puf button has a touch handler like the notes, but basla has no step for it, so timed
     * playback never lights or sounds it.
     */
    private Button btnpuf;


    /**
     * Binds every view, hides the overlays, loads the animations and the first song sheet, then
     * attaches the handlers. The timer object already exists from its field initializer, but
     * nothing plays until the play button is clicked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oynatmaekrani);
        
        
        btndomelodi =findViewById(R.id.btndomelodi);
        btnremelodi =findViewById(R.id.btnremelodi);
        btnmimelodi =findViewById(R.id.btnmimelodi);
        btnfamelodi =findViewById(R.id.btnfamelodi);
        btnsolmelodi =findViewById(R.id.btnsolmelodi);
        btnlamelodi =findViewById(R.id.btnlamelodi);
        btnsimelodi =findViewById(R.id.btnsimelodi);
        btnpufmelodi =findViewById(R.id.btnpufmelodi);
        
        // Overlays start hidden. Each one becomes visible only on its note's touch-down or on a
        // playback step that plays that note.
        btndomelodi.setVisibility(View.INVISIBLE);
        btnremelodi.setVisibility(View.INVISIBLE);
        btnmimelodi.setVisibility(View.INVISIBLE);
        btnfamelodi.setVisibility(View.INVISIBLE);
        btnsolmelodi.setVisibility(View.INVISIBLE);
        btnlamelodi.setVisibility(View.INVISIBLE);
        btnsimelodi.setVisibility(View.INVISIBLE);
        btnpufmelodi.setVisibility(View.INVISIBLE);
        
    	btndo=findViewById(R.id.btndo);
    	btnre=findViewById(R.id.btnre);
    	btnmi=findViewById(R.id.btnmi);
    	btnfa=findViewById(R.id.btnfa);
    	btnsol=findViewById(R.id.btnsol);
    	btnla=findViewById(R.id.btnla);
    	btnsi=findViewById(R.id.btnsi);
    	btnpuf=findViewById(R.id.btnpuf);
    	btncal=findViewById(R.id.btncal);
    	sagaok=findViewById(R.id.imgsagok);
    	solaok=findViewById(R.id.imgsolok);
    	
    	animmoveFadeOutdo=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move);	
    	animmoveFadeOutre=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move);
    	animmoveFadeOutmi=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move);
    	animmoveFadeOutfa=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move);
    	animmoveFadeOutsol=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move);
    	animmoveFadeOutla=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move);
    	animmoveFadeOutsi=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move);
    	animmoveFadeOutpuf=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move);
    	
    	
    	// textView1 shows the note sheet for the current sarkiNo.
    	txtnotalar=findViewById(R.id.textView1);
    	
    	// This text must match the sarkiNo 0 branch in both arrow handlers, since index 0 is the
    	// starting state.
    	txtnotalar.setText("Aram Digran-Ay Dilber\n\nre re sol sol fa fa es fa fa \n mi mi sol sol mi mi mi mi \nre mi re mi mi do do re do \nre mi do mi mi re re la re");
    	
    	
    	// All eight touch handlers follow one pattern. On ACTION_DOWN the handler shows and
    	// animates the overlay, lights the button, creates a player for its clip and plays it. On
    	// ACTION_UP it restores the background and hides the overlay. Each down creates a new
    	// player, so quick repeated presses can overlap, and each clip frees itself when it ends.
    	btndo.setOnTouchListener( new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                final int action = event.getAction();

                // Only down and up change anything here; other actions, such as moves, pass
                // through with no effect.
                if (action == MotionEvent.ACTION_DOWN) {
                	btndomelodi.setVisibility(View.VISIBLE);
                    btndomelodi.startAnimation(animmoveFadeOutdo);
                	btndo.setBackgroundResource(R.drawable.notabgshine);
                	// ses must be assigned before sesiCal is called, because sesiCal reads the
                	// field instead of taking the player as a parameter.
                	ses=MediaPlayer.create(oynatmaekrani.this,R.raw.do1);
                	sesiCal();	
                }

                // Releasing the finger only resets the look. The sound is not stopped, so the clip
                // plays to its end after the finger is lifted.
                if (action == MotionEvent.ACTION_UP) {
                	btndo.setBackgroundResource(R.drawable.notabg);
                	btndomelodi.setVisibility(View.INVISIBLE);
                }


                // Returning false leaves the event unconsumed, so the button's own press handling
                // still runs after this listener.
                return false;
            }
        });
    	btnre.setOnTouchListener( new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                final int action = event.getAction();

                if (action == MotionEvent.ACTION_DOWN) {
                	btnremelodi.setVisibility(View.VISIBLE);
                    btnremelodi.startAnimation(animmoveFadeOutre);
                	btnre.setBackgroundResource(R.drawable.notabgshine);
                	ses=MediaPlayer.create(oynatmaekrani.this,R.raw.re1);
                	sesiCal();	
                }

                if (action == MotionEvent.ACTION_UP) {
                	btnre.setBackgroundResource(R.drawable.notabg);
                	btnremelodi.setVisibility(View.INVISIBLE);
                }


                return false;
            }
        });
    	btnmi.setOnTouchListener( new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                final int action = event.getAction();

                if (action == MotionEvent.ACTION_DOWN) {
                	btnmimelodi.setVisibility(View.VISIBLE);
                    btnmimelodi.startAnimation(animmoveFadeOutmi);
                	btnmi.setBackgroundResource(R.drawable.notabgshine);
                	ses=MediaPlayer.create(oynatmaekrani.this,R.raw.mi1);
                	sesiCal();	
                }

                if (action == MotionEvent.ACTION_UP) {
                	btnmi.setBackgroundResource(R.drawable.notabg);
                	btnmimelodi.setVisibility(View.INVISIBLE);
                }


                return false;
            }
        });
    	btnfa.setOnTouchListener( new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                final int action = event.getAction();

                if (action == MotionEvent.ACTION_DOWN) {
                	btnfamelodi.setVisibility(View.VISIBLE);
                    btnfamelodi.startAnimation(animmoveFadeOutfa);
                	btnfa.setBackgroundResource(R.drawable.notabgshine);
                	ses=MediaPlayer.create(oynatmaekrani.this,R.raw.fa1);
                	sesiCal();	
                }

                if (action == MotionEvent.ACTION_UP) {
                	btnfa.setBackgroundResource(R.drawable.notabg);
                	btnfamelodi.setVisibility(View.INVISIBLE);
                }


                return false;
            }
        });
    	btnsol.setOnTouchListener( new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                final int action = event.getAction();

                if (action == MotionEvent.ACTION_DOWN) {
                	btnsolmelodi.setVisibility(View.VISIBLE);
                    btnsolmelodi.startAnimation(animmoveFadeOutsol);
                	btnsol.setBackgroundResource(R.drawable.notabgshine);
                	ses=MediaPlayer.create(oynatmaekrani.this,R.raw.sol1);
                	sesiCal();	
                }

                if (action == MotionEvent.ACTION_UP) {
                	btnsol.setBackgroundResource(R.drawable.notabg);
                	btnsolmelodi.setVisibility(View.INVISIBLE);
                }


                return false;
            }
        });
    	btnla.setOnTouchListener( new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                final int action = event.getAction();

                if (action == MotionEvent.ACTION_DOWN) {
                	btnlamelodi.setVisibility(View.VISIBLE);
                    btnlamelodi.startAnimation(animmoveFadeOutla);
                	btnla.setBackgroundResource(R.drawable.notabgshine);
                	ses=MediaPlayer.create(oynatmaekrani.this,R.raw.la1);
                	sesiCal();	
                }

                if (action == MotionEvent.ACTION_UP) {
                	btnla.setBackgroundResource(R.drawable.notabg);
                	btnlamelodi.setVisibility(View.INVISIBLE);
                }


                return false;
            }
        });
    	btnsi.setOnTouchListener( new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                final int action = event.getAction();

                if (action == MotionEvent.ACTION_DOWN) {
                	btnsimelodi.setVisibility(View.VISIBLE);
                    btnsimelodi.startAnimation(animmoveFadeOutsi);
                	btnsi.setBackgroundResource(R.drawable.notabgshine);
                	// This button loads the si2 clip, while each of the other notes loads the clip
                	// ending in 1.
                	ses=MediaPlayer.create(oynatmaekrani.this,R.raw.si2);
                	sesiCal();	
                }

                if (action == MotionEvent.ACTION_UP) {
                	btnsi.setBackgroundResource(R.drawable.notabg);
                	btnsimelodi.setVisibility(View.INVISIBLE);
                }


                return false;
            }
        });
    	btnpuf.setOnTouchListener( new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                final int action = event.getAction();

                if (action == MotionEvent.ACTION_DOWN) {
                	btnpufmelodi.setVisibility(View.VISIBLE);
                    btnpufmelodi.startAnimation(animmoveFadeOutpuf);
                	btnpuf.setBackgroundResource(R.drawable.notabgshine);
                	ses=MediaPlayer.create(oynatmaekrani.this,R.raw.puf1);
                	sesiCal();	
                }

                if (action == MotionEvent.ACTION_UP) {
                	btnpuf.setBackgroundResource(R.drawable.notabg);
                	btnpufmelodi.setVisibility(View.INVISIBLE);
                }


                return false;
            }
        });	
    	
    	
    	// Changing the sheet changes only the text. The sequence played by the play button comes
    	// from basla, which never reads sarkiNo.
    	sagaok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Steps to the next index, from the last song (3) round to the first (0), then
				// shows the text for the new index.
				sarkiNo=(sarkiNo+1)%4;

				if (sarkiNo==0) {
					txtnotalar.setText("Aram Digran-Ay Dilber\n\nre re sol sol fa fa es fa fa \n mi mi sol sol mi mi mi mi \nre mi re mi mi do do re do \nre mi do mi mi re re la re");
				}
				else if(sarkiNo==1){
					txtnotalar.setText("Odam Kireç Tutmuyor\n\nLa do re mi mi mi mi fa mi re re\nmi mi do re re re mi re si do do\nre re si do do do si re do si si\ndo do la la si si si do si la la\n");
				}
				else if (sarkiNo==2) {
					txtnotalar.setText("Yıldızların Altında\n\nSol la si do si mi re\nRe mi mi re re do si re re\nDo si la si do re si\nLa si do si re si la sol sol");
				}
				else if(sarkiNo==3){
					txtnotalar.setText("BêTe Nabe\n\nLA Mİ FA FA Mİ RE Mİ RE\nMİ FA FA Mİ Mİ RE RE Mİ RE DO\nDO Mİ Mİ RE DO RE DO\nMİ Mİ Mİ Mİ Mİ RE RE Mİ RE\nSİ RE RE DO Sİ DO Sİ");
				}
				else sarkiNo=0;
			}
    		
    		
    	});
    	
    	// Each index's text is written out in onCreate (index 0 only) and in both arrow handlers,
    	// so a change to one song sheet has to be repeated in every copy.
    	solaok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				

				// Steps back to the previous index, from the first song (0) round to the last
				// (3), then shows the text for the new index.
				sarkiNo=(sarkiNo+3)%4;
				// The update above adds 3 instead of subtracting 1 because Java's % keeps the sign
				// of the left side: (0 - 1) % 4 is -1, which matches no branch. With the addition,
				// (0 + 3) % 4 is 3, the last song.
				if (sarkiNo==0) {
					txtnotalar.setText("Aram Digran-Ay Dilber\n\nre re sol sol fa fa es fa fa \n mi mi sol sol mi mi mi mi \nre mi re mi mi do do re do \nre mi do mi mi re re la re");
				}
				else if(sarkiNo==1){
					txtnotalar.setText("Odam Kireç Tutmuyor\n\nLa do re mi mi mi mi fa mi re re\nmi mi do re re re mi re si do do\nre re si do do do si re do si si\ndo do la la si si si do si la la\n");
				}
				else if (sarkiNo==2) {
					txtnotalar.setText("Yıldızların Altında\n\nSol la si do si mi re\nRe mi mi re re do si re re\nDo si la si do re si\nLa si do si re si la sol sol");
				}
				else if(sarkiNo==3){
					txtnotalar.setText("BêTe Nabe\n\nLA Mİ FA FA Mİ RE Mİ RE\nMİ FA FA Mİ Mİ RE RE Mİ RE DO\nDO Mİ Mİ RE DO RE DO\nMİ Mİ Mİ Mİ Mİ RE RE Mİ RE\nSİ RE RE DO Sİ DO Sİ");
					
				}
				else sarkiNo=0;
				
				
			}
    		
    		
    	});
    	
    	// Starts timed playback. The button is disabled first, so a second click cannot call start
    	// on the timer while it is still running; onFinish is the only place that enables it
    	// again.
    	btncal.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				btncal.setEnabled(false);
				// Reset to 1 before start, because the first step basla handles is 1 and
				// CountDownTimer calls onTick right away when started. After an earlier run the
				// value is above 36, so without this reset every tick of a second run would be
				// silent.
				calinacaknota=1;
				 counter4.start();
			  }
		  });
    }

	
	
	/**
	 * Drives playback: each tick runs one step, and the end of the count re-enables the play
	 * button. It is an inner class, so its callbacks reach the activity's fields and basla
	 * directly.
	 */
	public class MyCount4 extends CountDownTimer {
		
		  public MyCount4(long millisInFuture, long countDownInterval) {
		    super(millisInFuture, countDownInterval);
		  }
		  @Override
		  public void onFinish() {
            
		   // Runs whether or not kontrol stopped the steps early, so the play button always
		   // becomes usable again once the count ends.
		   btncal.setEnabled(true);
		     
		  }
		  @Override
		  public void onTick(long millisUntilFinished) {
		  
			  // Once kontrol is 1, basla is skipped and the step no longer advances, so no note
			  // sounds after the exit choice while the timer runs out.
			  if(kontrol==0)
			  {
				basla();
				// Incremented after basla, so the current value is the step just played and the
				// next tick plays the one after it.
				calinacaknota++;
			  }
		  
		  }
		}
	
	/**
	 * 12000 ms at 300 ms per tick gives about 40 ticks (12000 / 300). basla acts only on steps 1
	 * to 36, so the last few ticks match no branch and stay silent before onFinish re-enables the
	 * button.
	 */
	final MyCount4 counter4= new MyCount4(12000,300);
	
    /**
     * Runs the one playback step selected by calinacaknota. A sounding step shows and animates
     * that note's overlay, lights its button, sets the other six to notabg, assigns a new player
     * for its clip to ses and calls sesiCal. The rest steps 10, 18, 21, 29 and 36 only reset all
     * seven backgrounds. Step 30 and any value outside 1 to 36 change nothing. Only do, re and mi
     * are played.
     */
    public void basla()
    {

    	// Steps 1 to 9 play re mi re mi mi do do re do, the same notes as the third line of the
    	// sarkiNo 0 sheet. The sequence is the same whichever sheet is on screen.
    	if (calinacaknota==1) 
    	{
    		btnremelodi.setVisibility(View.VISIBLE);
			btnremelodi.startAnimation(animmoveFadeOutre);
			btnre.setBackgroundResource(R.drawable.notabgshine);
			// The other six are cleared on every sounding step because nothing else removes the
			// shine during playback. This is what turns off the button the previous step lit.
			btndo.setBackgroundResource(R.drawable.notabg);
			btnmi.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
			// Each step's player is new. The one from the previous step, about 300 ms earlier, may
			// still be sounding and is freed by its own completion listener.
			ses=MediaPlayer.create(oynatmaekrani.this,R.raw.re1);
			sesiCal();	
			
		}
        else if (calinacaknota==2) 
        {
        	btnmimelodi.setVisibility(View.VISIBLE);
        	btnmimelodi.startAnimation(animmoveFadeOutmi);
			btnmi.setBackgroundResource(R.drawable.notabgshine);
			btndo.setBackgroundResource(R.drawable.notabg);
			btnre.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
			ses=MediaPlayer.create(oynatmaekrani.this,R.raw.mi1);
			sesiCal();	
		}
        else if (calinacaknota==3) 
        {
        	btnremelodi.setVisibility(View.VISIBLE);
        	btnremelodi.startAnimation(animmoveFadeOutre);
			btnre.setBackgroundResource(R.drawable.notabgshine);
			btndo.setBackgroundResource(R.drawable.notabg);
			btnmi.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
			ses=MediaPlayer.create(oynatmaekrani.this,R.raw.re1);
			sesiCal();			
		}
        else if (calinacaknota==4) 
        {
        	btnmimelodi.setVisibility(View.VISIBLE);
			btnmimelodi.startAnimation(animmoveFadeOutmi);
			btnmi.setBackgroundResource(R.drawable.notabgshine);
			btndo.setBackgroundResource(R.drawable.notabg);
			btnre.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
			ses=MediaPlayer.create(oynatmaekrani.this,R.raw.mi1);
			sesiCal();			
		}
        else if (calinacaknota==5) 
        {
        	btnmimelodi.setVisibility(View.VISIBLE);
			btnmimelodi.startAnimation(animmoveFadeOutmi);
			btnmi.setBackgroundResource(R.drawable.notabgshine);
			btndo.setBackgroundResource(R.drawable.notabg);
			btnre.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
			
			ses=MediaPlayer.create(oynatmaekrani.this,R.raw.mi1);
			sesiCal();			
		}
        else if (calinacaknota==6) 
        {
        	btndomelodi.setVisibility(View.VISIBLE);
			btndomelodi.startAnimation(animmoveFadeOutdo);
			btndo.setBackgroundResource(R.drawable.notabgshine);
			btnmi.setBackgroundResource(R.drawable.notabg);
			btnre.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
			ses=MediaPlayer.create(oynatmaekrani.this,R.raw.do1);
			sesiCal();			
		}
        else if (calinacaknota==7) 
        {
        	
        	btndomelodi.setVisibility(View.VISIBLE);
			btndomelodi.startAnimation(animmoveFadeOutdo);
			btndo.setBackgroundResource(R.drawable.notabgshine);
			btnmi.setBackgroundResource(R.drawable.notabg);
			btnre.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
			
			ses=MediaPlayer.create(oynatmaekrani.this,R.raw.do1);
			sesiCal();			
		}
        else if (calinacaknota==8) 
        {
        	btnremelodi.setVisibility(View.VISIBLE);
        	btnremelodi.startAnimation(animmoveFadeOutre);
			btnre.setBackgroundResource(R.drawable.notabgshine);
			btndo.setBackgroundResource(R.drawable.notabg);
			btnmi.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
			ses=MediaPlayer.create(oynatmaekrani.this,R.raw.re1);
			sesiCal();			
		}
        else if (calinacaknota==9) 
        {
        	btndomelodi.setVisibility(View.VISIBLE);
			btndomelodi.startAnimation(animmoveFadeOutdo);
			btndo.setBackgroundResource(R.drawable.notabgshine);
			btnmi.setBackgroundResource(R.drawable.notabg);
			btnre.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
			ses=MediaPlayer.create(oynatmaekrani.this,R.raw.do1);
			sesiCal();				
		}
        else if (calinacaknota==10) 
        {
        	// A rest: every button returns to notabg and nothing sounds, giving one silent tick of
        	// about 300 ms between step 9's do and step 11's re.
        	btndo.setBackgroundResource(R.drawable.notabg);
			btnre.setBackgroundResource(R.drawable.notabg);
			btnmi.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);	
		}
        else if (calinacaknota==11) 
        {
        	btnremelodi.setVisibility(View.VISIBLE);
			btnremelodi.startAnimation(animmoveFadeOutre);
			btnre.setBackgroundResource(R.drawable.notabgshine);
			btndo.setBackgroundResource(R.drawable.notabg);
			btnmi.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
			ses=MediaPlayer.create(oynatmaekrani.this,R.raw.re1);
			sesiCal();			
		}
        else if (calinacaknota==12) 
        {
        	btnmimelodi.setVisibility(View.VISIBLE);
			btnmimelodi.startAnimation(animmoveFadeOutmi);
			btnmi.setBackgroundResource(R.drawable.notabgshine);
			btndo.setBackgroundResource(R.drawable.notabg);
			btnre.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
			ses=MediaPlayer.create(oynatmaekrani.this,R.raw.mi1);
			sesiCal();			
		}
        else if (calinacaknota==13) 
        {
        	btndomelodi.setVisibility(View.VISIBLE);
			btndomelodi.startAnimation(animmoveFadeOutdo);
			btndo.setBackgroundResource(R.drawable.notabgshine);
			btnmi.setBackgroundResource(R.drawable.notabg);
			btnre.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
			ses=MediaPlayer.create(oynatmaekrani.this,R.raw.do1);
			sesiCal();			
		}
        else if (calinacaknota==14) 
        {
        	btnmimelodi.setVisibility(View.VISIBLE);
			btnmimelodi.startAnimation(animmoveFadeOutmi);
			btnmi.setBackgroundResource(R.drawable.notabgshine);
			btndo.setBackgroundResource(R.drawable.notabg);
			btnre.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
			ses=MediaPlayer.create(oynatmaekrani.this,R.raw.mi1);	
			sesiCal();
		}
        else if (calinacaknota==15) 
        {
        	btnmimelodi.setVisibility(View.VISIBLE);
        	btnmimelodi.startAnimation(animmoveFadeOutmi);
			btnmi.setBackgroundResource(R.drawable.notabgshine);
			btndo.setBackgroundResource(R.drawable.notabg);
			btnre.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
			ses=MediaPlayer.create(oynatmaekrani.this,R.raw.mi1);
			sesiCal();	
		}
        else if (calinacaknota==16) 
        {
        	btnremelodi.setVisibility(View.VISIBLE);
			btnremelodi.startAnimation(animmoveFadeOutre);
			btnre.setBackgroundResource(R.drawable.notabgshine);
			btndo.setBackgroundResource(R.drawable.notabg);
			btnmi.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
			ses=MediaPlayer.create(oynatmaekrani.this,R.raw.re1);
			sesiCal();	
		}
        else if (calinacaknota==17) 
        {
        	btnremelodi.setVisibility(View.VISIBLE);
			btnremelodi.startAnimation(animmoveFadeOutre);
			btnre.setBackgroundResource(R.drawable.notabgshine);
			btndo.setBackgroundResource(R.drawable.notabg);
			btnmi.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
			ses=MediaPlayer.create(oynatmaekrani.this,R.raw.re1);
			sesiCal();			
		}
        else if (calinacaknota==18) 
        {
        	// A rest between the re re of steps 16 and 17 and the re of step 19.
        	btndo.setBackgroundResource(R.drawable.notabg);
			btnre.setBackgroundResource(R.drawable.notabg);
			btnmi.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);			
		}
        else if (calinacaknota==19) 
        {
        	btnremelodi.setVisibility(View.VISIBLE);
			btnremelodi.startAnimation(animmoveFadeOutre);
			btnre.setBackgroundResource(R.drawable.notabgshine);
			btndo.setBackgroundResource(R.drawable.notabg);
			btnmi.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
			ses=MediaPlayer.create(oynatmaekrani.this,R.raw.re1);
			sesiCal();			
		}
        else if (calinacaknota==20) 
        {
        	
        	btnremelodi.setVisibility(View.VISIBLE);
			btnremelodi.startAnimation(animmoveFadeOutre);
			btnre.setBackgroundResource(R.drawable.notabgshine);
			btndo.setBackgroundResource(R.drawable.notabg);
			btnmi.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
			
			ses=MediaPlayer.create(oynatmaekrani.this,R.raw.re1);	
			sesiCal();
		}
        else if (calinacaknota==21) 
        {
        	// A rest after the re re of steps 19 and 20, before step 22's do.
        	btndo.setBackgroundResource(R.drawable.notabg);
			btnre.setBackgroundResource(R.drawable.notabg);
			btnmi.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);		
		}
	    else if (calinacaknota==22) 
	    {
	    	btndomelodi.setVisibility(View.VISIBLE);
			btndomelodi.startAnimation(animmoveFadeOutdo);
			btndo.setBackgroundResource(R.drawable.notabgshine);
			btnmi.setBackgroundResource(R.drawable.notabg);
			btnre.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
			ses=MediaPlayer.create(oynatmaekrani.this,R.raw.do1);
			sesiCal();			
		}
		else if (calinacaknota==23) 
	    {
			
			btnremelodi.setVisibility(View.VISIBLE);
			btnremelodi.startAnimation(animmoveFadeOutre);
			btnre.setBackgroundResource(R.drawable.notabgshine);
			btndo.setBackgroundResource(R.drawable.notabg);
			btnmi.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
			ses=MediaPlayer.create(oynatmaekrani.this,R.raw.re1);
			sesiCal();			
		}
		else if (calinacaknota==24) 
	    {
			
			btndomelodi.setVisibility(View.VISIBLE);
			btndomelodi.startAnimation(animmoveFadeOutdo);
			btndo.setBackgroundResource(R.drawable.notabgshine);
			btnmi.setBackgroundResource(R.drawable.notabg);
			btnre.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
			ses=MediaPlayer.create(oynatmaekrani.this,R.raw.do1);
			sesiCal();			
		}
		else if (calinacaknota==25) 
	    {
			
			btnremelodi.setVisibility(View.VISIBLE);
			btnremelodi.startAnimation(animmoveFadeOutre);
			btnre.setBackgroundResource(R.drawable.notabgshine);
			btndo.setBackgroundResource(R.drawable.notabg);
			btnmi.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
			ses=MediaPlayer.create(oynatmaekrani.this,R.raw.re1);
			sesiCal();			
		}
		else if (calinacaknota==26) 
	    {
			
			btnremelodi.setVisibility(View.VISIBLE);
			btnremelodi.startAnimation(animmoveFadeOutre);
			btnre.setBackgroundResource(R.drawable.notabgshine);
			btndo.setBackgroundResource(R.drawable.notabg);
			btnmi.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
			ses=MediaPlayer.create(oynatmaekrani.this,R.raw.re1);
			sesiCal();			
		}
		else if (calinacaknota==27) 
	    {
			
			btndomelodi.setVisibility(View.VISIBLE);
			btndomelodi.startAnimation(animmoveFadeOutdo);
			btndo.setBackgroundResource(R.drawable.notabgshine);
			btnmi.setBackgroundResource(R.drawable.notabg);
			btnre.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
			ses=MediaPlayer.create(oynatmaekrani.this,R.raw.do1);
			sesiCal();			
		}
		else if (calinacaknota==28) 
	    {
			
			btndomelodi.setVisibility(View.VISIBLE);
			btndomelodi.startAnimation(animmoveFadeOutdo);
			btndo.setBackgroundResource(R.drawable.notabgshine);
			btnmi.setBackgroundResource(R.drawable.notabg);
			btnre.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
			ses=MediaPlayer.create(oynatmaekrani.this,R.raw.do1);
			sesiCal();			
		}
		else if (calinacaknota==29) 
	    {
			
			// A rest. Together with the empty step 30 after it, this gives about two silent ticks
			// before the mi mi of steps 31 and 32.
			btndo.setBackgroundResource(R.drawable.notabg);
        	btnre.setBackgroundResource(R.drawable.notabg);
        	btnmi.setBackgroundResource(R.drawable.notabg);
        	btnfa.setBackgroundResource(R.drawable.notabg);
        	btnsol.setBackgroundResource(R.drawable.notabg);
        	btnla.setBackgroundResource(R.drawable.notabg);
        	btnsi.setBackgroundResource(R.drawable.notabg);			
		}
		else if (calinacaknota==30) 
	    {
			// nothing happens on this step
		}
		else if (calinacaknota==31) 
	    {
			btnmimelodi.setVisibility(View.VISIBLE);
			btnmimelodi.startAnimation(animmoveFadeOutmi);
			btnmi.setBackgroundResource(R.drawable.notabgshine);
			btndo.setBackgroundResource(R.drawable.notabg);
			btnre.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
			ses=MediaPlayer.create(oynatmaekrani.this,R.raw.mi1);
			sesiCal();			
		}
		else if (calinacaknota==32) 
	    {
			
			btnmimelodi.setVisibility(View.VISIBLE);
			btnmimelodi.startAnimation(animmoveFadeOutmi);
			btnmi.setBackgroundResource(R.drawable.notabgshine);
			btndo.setBackgroundResource(R.drawable.notabg);
			btnre.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
			ses=MediaPlayer.create(oynatmaekrani.this,R.raw.mi1);
			sesiCal();			
		}
		else if (calinacaknota==33) 
	    {
			
			btnremelodi.setVisibility(View.VISIBLE);
			btnremelodi.startAnimation(animmoveFadeOutre);
			btnre.setBackgroundResource(R.drawable.notabgshine);
			btndo.setBackgroundResource(R.drawable.notabg);
			btnmi.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
			ses=MediaPlayer.create(oynatmaekrani.this,R.raw.re1);
			sesiCal();			
		}
		else if (calinacaknota==34) 
	    {
			
			btndomelodi.setVisibility(View.VISIBLE);
			btndomelodi.startAnimation(animmoveFadeOutdo);
			btndo.setBackgroundResource(R.drawable.notabgshine);
			btnmi.setBackgroundResource(R.drawable.notabg);
			btnre.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
			ses=MediaPlayer.create(oynatmaekrani.this,R.raw.do1);
			sesiCal();			
		}
		else if (calinacaknota==35) 
	    {
			
			btndomelodi.setVisibility(View.VISIBLE);
			btndomelodi.startAnimation(animmoveFadeOutdo);
			btndo.setBackgroundResource(R.drawable.notabgshine);
			btnmi.setBackgroundResource(R.drawable.notabg);
			btnre.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
			ses=MediaPlayer.create(oynatmaekrani.this,R.raw.do1);
			sesiCal();			
		}
		else if (calinacaknota==36) 
	    {

			// The last step with any effect; it clears all seven backgrounds, so playback ends
			// with no note button lit.
			btndo.setBackgroundResource(R.drawable.notabg);
			btnre.setBackgroundResource(R.drawable.notabg);
			btnmi.setBackgroundResource(R.drawable.notabg);
			btnfa.setBackgroundResource(R.drawable.notabg);
			btnsol.setBackgroundResource(R.drawable.notabg);
			btnla.setBackgroundResource(R.drawable.notabg);
			btnsi.setBackgroundResource(R.drawable.notabg);
	    }
    }

    /**
     * Handles only the back key here; every other key goes to the default handling at the end.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

	        //checking whether user pressed BACK button or not; the code is 4
	        if (keyCode == KeyEvent.KEYCODE_BACK) { 
	            {
	               
	                // Setting Dialog Title
	        		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
	         
	        		alertDialogBuilder.setTitle("Uyarı!");
	         
	        		
	        		// setCancelable(false) stops the dialog from closing on a back press or an
	        		// outside touch, so the user has to pick one of the two buttons.
	        		alertDialogBuilder
	        			.setMessage("Kavaldan çıkmak istediğinize emin misiniz?")
	        			.setCancelable(false)
	        			.setPositiveButton("Devam Et!",new DialogInterface.OnClickListener() {
	        				// Empty body: this button only dismisses the dialog, and the screen,
	        				// including any running playback, carries on.
	        				public void onClick(DialogInterface dialog,int id) {
	        					
	        				}
	        			  })
	        			.setNegativeButton("Çıkış",new DialogInterface.OnClickListener() {
	        				public void onClick(DialogInterface dialog,int id) {
	        					// Set before leaving, so any remaining timer ticks stop calling
	        					// basla. The timer itself is not cancelled here and still reaches
	        					// onFinish.
	        					kontrol=1;
	        					// Opens MainActivity, then finishes this activity, which removes
	        					// it from the back stack, so pressing back on the new screen does
	        					// not return here.
	        					Intent i = new Intent(oynatmaekrani.this, MainActivity.class);
		                    	startActivity(i);
		 		               finish();
	        				}
	        			  });
	        		
	        		// The builder only collects the settings; create and show produce the dialog,
	        		// and onKeyDown returns without waiting for the user's choice.
	        		AlertDialog alertDialog = alertDialogBuilder.create();
	        
	        		alertDialog.show();
	               
	                // consume the key so only the dialog decides whether to leave
	                return true;
	            }
	            
	        	
	        }
	        //if user did not press BACK, then do as you have done
	        return super.onKeyDown(keyCode, event);
	    }
    
    
    /**
     * Plays whatever player is in ses at the moment of the call. The completion listener is
     * attached before start, so the player is released as soon as its clip ends, even if ses has
     * since been pointed at a newer player.
     */
    public void sesiCal(){
	    ses.setOnCompletionListener( new MediaPlayer.OnCompletionListener() {

	    	@Override
	    	public void onCompletion(MediaPlayer mp) {
	    		// mp is the finished player handed to the callback, not ses, so this releases the
	    		// player that just ended rather than whichever one ses now holds.
	    		mp.release();

	    	}

	    });
	    ses.start();
	}


	/**
	 * These three callbacks are required by the Animation.AnimationListener interface the class
	 * declares. Their bodies are empty, so nothing happens here when an animation starts, repeats
	 * or ends.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		
	}


	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}


	@Override
	public void onAnimationStart(Animation animation) {
		
	}
}
