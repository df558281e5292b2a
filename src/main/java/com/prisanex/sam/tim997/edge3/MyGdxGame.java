/*
 * Runs a live wallpaper scene with libGDX: a large rotating sun image sits behind four background
 * images on a scene2d stage. updateTex reads the background, speed and mode preferences, builds
 * the sun actor with its rotation and the four textures, then calls layoutStage, which sizes
 * everything to the screen and builds a fresh Stage and Group. render rebuilds everything when the
 * static openSetting flag is set, then clears the screen and acts and draws the stage. dispose
 * sets openUpdate so that the next resume reloads the resources.
 */
package com.prisanex.sam.tim997.edge3;

import android.util.Log;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MyGdxGame implements AndroidWallpaperListener, ApplicationListener {
 public static float spSale =1f;
 /**
  * Screen size in pixels; the 480 and 800 defaults are replaced in layoutStage, and Sun.draw reads
  * both.
  */
 public static float widthSize = 480;
 public static float heightSize =800;
private SpriteBatch spriteBatch;
private Texture texture,texture2,texture3,texture4;
private int bgID = 1,modeID=1;
/**
 * Seconds for each -720 degree step of the sun, from the LED_speed preference.
 */
private int Led_speed = 10;

private Sun sunActor;
/**
 * Forever-repeating rotation on the current sun actor, replaced on every updateTex.
 */
public static RepeatAction rotationAction = null;
/**
 * Horizontal page offset of the home screen, stored by offsetChange.
 */
public static  float scrollOffset = 0;
private Stage stage;
private Group group;
private Image image,image2,image3,image4;
/**
 * openSetting asks render for a rebuild and is set through setOpenSetting; openUpdate records that
 * dispose ran, so resume reloads.
 */
static boolean openSetting=false,openUpdate=false;

public static void setOpenSetting(boolean open)
{
	openSetting=open;
}

float fpsCounter;

    @Override
	public void create() {
        Log.e("xx","create");
		spriteBatch = new SpriteBatch();
		updateTex();
		}
    public void updateTex(){
		// Preferences are stored as strings, so each is parsed; a non-numeric value throws
		// NumberFormatException.
		bgID = Integer.parseInt(Wallpaper.pref.getString("bg", "1"));
		Led_speed = Integer.parseInt(Wallpaper.pref.getString("LED_speed", "10"));
		modeID = Integer.parseInt(Wallpaper.pref.getString("mode", "1"));
		
		sunActor = new Sun();
		 // Sixty steps of -720 degrees, each taking Led_speed seconds (10 gives 72 degrees per
		 // second clockwise); the forever repeat below restarts the sixty.
		 RepeatAction repeatAction = Actions.repeat(60, 
		  Actions.rotateBy(-720f, Led_speed));
		  // The sun texture depends on the mode preference and is loaded before the actor is first
		  // drawn.
		  sunActor.initResource(modeID);
		  rotationAction = Actions.repeat(RepeatAction.FOREVER, repeatAction);  
		 sunActor.addAction(rotationAction);   
		 
		// The background number comes from the bg preference, so bg 3 loads data/bg3.png.
		texture = new Texture(new FileReader("data/bg"+bgID+".png",Wallpaper.mC,Wallpaper.pkName.length()));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		texture2 = new Texture(new FileReader("data/back2.png",Wallpaper.mC,Wallpaper.pkName.length()));
		texture2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		texture3 = new Texture(new FileReader("data/back3.png",Wallpaper.mC,Wallpaper.pkName.length()));
		texture3.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		texture4 = new Texture(new FileReader("data/back.png",Wallpaper.mC,Wallpaper.pkName.length()));
		texture4.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		image = new Image(texture);
		image2 = new Image(texture2);
		image3 = new Image(texture3);
		image4 = new Image(texture4);
		
		// layoutStage needs the four images and sunActor created above.
		layoutStage();
		}

		    public void layoutStage(){
			widthSize = Gdx.graphics.getWidth();
			heightSize = Gdx.graphics.getHeight();
			// Height left above and below a centered square of screen width; 480x800 gives a
			// margin of 160.
			float margin=heightSize/2-widthSize/2;
			// image is a square inset 20 px and centered vertically, image2 fills the band above
			// it, image3 the band below, and image4 covers the whole screen.
			image.setPosition(20,margin+20);
			image2.setPosition(20,margin+widthSize-20);
			image3.setPosition(20,20);
			image4.setPosition(0,0);
			image.setSize(widthSize-40,widthSize-40);
			image2.setSize(widthSize-40,margin);
			image3.setSize(widthSize-40,margin);
			image4.setSize(widthSize,heightSize);
			
			// A new Stage is built on each call, so callers dispose the previous one first.
			group = new Group();
			group.setPosition(0,0);
			stage =new Stage();
			Gdx.input.setInputProcessor(stage);  
			// Actors draw in insertion order, so the sun is drawn first and image4 and the other
			// images are drawn over it.
			group.addActor(sunActor);
			group.addActor(image4);
			group.addActor(image);
			group.addActor(image2);
			group.addActor(image3);
			stage.addActor(group);	
			}
			
    @Override
	public void dispose() {
	Log.e("xx","dispose");
		if (texture != null)
			texture.dispose();
		if (texture2 != null)
		texture2.dispose();
		if (texture3 != null)
		texture3.dispose();
		if (texture4 != null)
		texture4.dispose();
		if (sunActor != null)
			sunActor.dispose();
		if (stage != null)
			stage.dispose();
		if (spriteBatch != null)
			spriteBatch.dispose();
		// Lets resume rebuild the resources the next time the wallpaper resumes.
		openUpdate=true;}

        @Override
	public void render() {
		
		// A requested rebuild frees every resource, then recreates it with the current preferences
		// and a new stage.
		if(openSetting){
		 openSetting=false;
		 texture.dispose();
		 texture2.dispose();
		 texture3.dispose();
		 texture4.dispose();
		 sunActor.dispose();
		 stage.dispose();
		 updateTex();
		}

		// The projection is reset each frame to the current screen size.
		spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0,
		Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		Gdx.gl.glClearColor(1, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT |GL20.GL_DEPTH_BUFFER_BIT);

		// An exception from act or draw is logged, and rendering goes on with the next frame.
		try{ 
		stage.act();
		stage.draw();}
		catch(Exception e)
		{Log.e("xx","render",e);}
	}

    @Override
	public void resize(int width, int height) {
    // The stage is rebuilt while the images keep their textures; layoutStage resizes them.
    stage.dispose();
    layoutStage();
	}

    @Override
	public void pause() {
	}

    @Override
	public void resume() {
	// Resources are reloaded only after dispose has set the flag.
	if(openUpdate){
	 Log.e("xx","openUpdate");
	 openUpdate=false;
	 updateTex();}
	}

	public boolean needsGL20() {
		return false;
	}

    @Override
    public void offsetChange (float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset,
		int yPixelOffset) {
			// Only the horizontal fraction is kept.
			scrollOffset=xOffset;
	}

	@Override
    public void previewStateChange(boolean isPreview) {
    }

    @Override
    public void iconDropped(int x, int y) {
}
}
