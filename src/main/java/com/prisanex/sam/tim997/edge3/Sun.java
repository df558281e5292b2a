/*
 * Draws one texture as a scene2d actor: a square three screen widths across, centered on the
 * screen center and turned by the actor's rotation, which MyGdxGame drives with a repeating
 * action. initResource must run before draw or dispose, because both use the texture it loads.
 */
package com.prisanex.sam.tim997.edge3;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.utils.Disposable;

public class Sun extends Actor implements Disposable{

Texture sunTex; 
TextureRegion currentFrame; 
static boolean openSetting=false,openRotation=true;

 RepeatAction rotationAction = null;
	 
	@Override
	public void draw(Batch batch, float parentAlpha)
	{
	    // The origin at 1.5 widths is the square's center, so it spins in place; at 480x800 the
	    // 1440-px square starts at (-480, -320) and centers on (240, 400).
	    batch.draw(currentFrame, -MyGdxGame.widthSize, MyGdxGame.heightSize*0.5f-MyGdxGame.widthSize*1.5f, 1.5f*MyGdxGame.widthSize, 1.5f*MyGdxGame.widthSize, 3*MyGdxGame.widthSize, 3*MyGdxGame.widthSize,1f, 1f, this.getRotation());
		}
	
	@Override
	public Actor hit(float x, float y, boolean touchable) {
		return this;
    }
	
	public void initResource(int modeID) {
		// The mode selects the image, so mode 2 loads data/sun2.png.
		sunTex = new Texture(new FileReader("data/sun"+modeID+".png",Wallpaper.mC,Wallpaper.pkName.length()));
		sunTex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		currentFrame = new TextureRegion(sunTex);
	}  
  
	@Override
	public void dispose()
	{
		sunTex.dispose();
    }

}
