/*
 * Records where a stroke landed, with a drawing variant and a drift velocity; the two-argument
 * constructor leaves the velocity at zero.
 */
package com.syleno.entertainment.finger;

import java.util.Random;

public class Particle
{
	public float posX;
	public float posY;
	
	public float velocityX;
	public float velocityY;
	
	public int variant;
	
	public Particle(final float posX, final float posY)
	{
		this.posX = posX;
		this.posY = posY;
		
		this.variant = 0;
	}
	
	public Particle(final float posX, final float posY, int variant)
	{
		this.posX = posX;
		this.posY = posY;
		
		this.variant = variant;
		
		Random rand = new Random();
		
		// Each component lies from -0.25 to 0.25: a nextFloat of 0.8 gives (0.8 - 0.5) * 0.5 =
		// 0.15.
		this.velocityX = (rand.nextFloat() - .5f) * .5f;
		this.velocityY = (rand.nextFloat() - .5f) * .5f;
	}
}
