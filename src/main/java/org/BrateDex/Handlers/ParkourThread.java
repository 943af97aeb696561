/*
 * Per-player parkour check that, on each call of run, reads the player's position and applies the
 * course rules. It resets the player when they are outside the configured area, below the Y limit
 * or on a death block, and pushes them away from repulsion blocks. It also applies or tapers
 * potion effects for boost blocks, handles launching, freezing and climbing, and advances
 * checkpoints. Block types come from the course's block-action map and numbers from its settings.
 * Reaching the finish block stops all later calls through the run flag, schedules leaving and
 * rewards, and spawns fireworks.
 */
package org.BrateDex.Handlers;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;
import java.util.Set;

import org.BrateDex.Core.Core;
import org.BrateDex.Core.Resource.PLocation;
import org.BrateDex.Core.Resource.Parkour;
import org.BrateDex.Core.Resource.Reward;
import org.Pelbezo.Maps.RewardSelect;
import org.Pelbezo.Maps.Setup.MainMenu;
import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class ParkourThread implements Runnable {
	
	private boolean jumpBoosted = false;
	private boolean speedBoosted = false;
	private boolean blinded = false;
	private boolean slow = false;
	private boolean launched = false;
	
	/**
	 * Block-action settings keyed by action name such as REPULSION or LAUNCH, each read here for
	 * its TYPE material name, and LAUNCH also for HEIGHT.
	 */
	private final HashMap<String, HashMap<String, Object>> bas;
	private final Parkour course;
	private Player p;
	private PLocation areaMin;
	private PLocation areaMax;
	
	public ParkourThread(Player p){
		this.p = p;
		this.course = Parkour.playing.get(p);
		this.bas = this.course.getBAs();
		if(this.course.getSettings().get("AREA-P1") != null &&
				this.course.getSettings().get("AREA-P2") != null){
			this.areaMin = (PLocation) this.course.getSettings().get("AREA-P1");
			this.areaMax = (PLocation) this.course.getSettings().get("AREA-P2");
			// The two corners may be configured in any order, so they are rebuilt per axis into a
			// true minimum and maximum; e.g. P1 (10,5,-3) and P2 (2,8,4) give min (2,5,-3) and max
			// (10,8,4).
			PLocation minLoc = new PLocation(
					new Location(this.areaMin.getLocation().getWorld(), 
							Math.min(this.areaMin.getBlockX(), this.areaMax.getBlockX()), 
							Math.min(this.areaMin.getBlockY(), this.areaMax.getBlockY()), 
							Math.min(this.areaMin.getBlockZ(), this.areaMax.getBlockZ())));
			PLocation maxLoc = new PLocation(
					new Location(this.areaMin.getLocation().getWorld(), 
							Math.max(this.areaMin.getBlockX(), this.areaMax.getBlockX()), 
							Math.max(this.areaMin.getBlockY(), this.areaMax.getBlockY()), 
							Math.max(this.areaMin.getBlockZ(), this.areaMax.getBlockZ())));
			this.areaMin = minLoc;
			this.areaMax = maxLoc;
		}
	}
	/**
	 * Cleared once the finish is reached so that every later call returns at once.
	 */
	private boolean run = true;
	
	public void run(){
		try {
			if(!this.run)return;
			Location loc = this.p.getLocation();
			// Bounds are inclusive: a coordinate equal to min or max counts as inside, and the
			// player is reset when any axis falls below min or above max.
			if(this.areaMin != null && this.areaMax != null){
				if(!(loc.getBlockX() >= this.areaMin.getBlockX() &&
					loc.getBlockY() >= this.areaMin.getBlockY() && 
					loc.getBlockZ() >= this.areaMin.getBlockZ())){
					this.course.reset(this.p);
				} else if(loc.getBlockX() > this.areaMax.getBlockX() ||
							loc.getBlockY() > this.areaMax.getBlockY() || 
							loc.getBlockZ() > this.areaMax.getBlockZ()){
					this.course.reset(this.p);
				}
			}
			Material repul = Material.getMaterial((String)this.bas.get("REPULSION").get("TYPE"));
			// Scans the 5x5x5 block cube around the player. The first repulsion block found pushes
			// the player along the vector from that block to the player, scaled by FORCE/100, so
			// an offset of (1,0,0) with FORCE 150 gives velocity (1.5,0,0). The labelled break
			// then stops the scan.
			Location poss[] = new Location[]{loc.clone().add(new Vector(-2, -2, -2)) ,loc.clone().add(new Vector(2, 2, 2))};
			xLoop:for(int x = poss[0].getBlockX(); x <= poss[1].getBlockX(); x++){
				for(int y = poss[0].getBlockY(); y <= poss[1].getBlockY(); y++){
					for(int z = poss[0].getBlockZ(); z <= poss[1].getBlockZ(); z++){
						Location bloc = new Location(loc.getWorld(), x, y, z);
						if(bloc.getBlock().getType() == repul){
							Vector from = new Vector(bloc.getX(), bloc.getY(), bloc.getZ());
							Vector to = new Vector(loc.getX(), loc.getY(), loc.getZ());
							Vector vector = to.subtract(from);
							int mult = Integer.parseInt(this.course.getSettings().get("FORCE").toString());
							this.p.setVelocity(vector.multiply(mult / 100.0));
							break xLoop;
						}
					}
				}
			}
			Material blockOn = loc.getBlock().getRelative(BlockFace.DOWN).getType();
			// Finish is detected by comparing block coordinates, so any position inside the finish
			// block counts.
			if(loc.getBlock().getLocation().equals(((PLocation)this.course.getSettings().get("FINISH")).getLocation().getBlock().getLocation())){
				this.run = false;
				if(!this.course.testing){
					this.p.getInventory().setContents(new ItemStack[0]);
					ParkourHandler.finished.put(this.p, Calendar.getInstance().getTimeInMillis());
					// Leaving and reward selection wait TPBACKDELAY seconds converted to ticks at
					// 20 per second, e.g. 3 gives 60; only the OOneInAll and OAll modes grant
					// rewards here.
					Bukkit.getScheduler().scheduleSyncDelayedTask(Core.core, new Runnable() {public void run(){
						course.leave(p);
						if(course.getSettings().get("REWARD_SELECTION").toString().equalsIgnoreCase("OOneInAll")){
							RewardSelect.choose(p, course);
						} else if(course.getSettings().get("REWARD_SELECTION").toString().equalsIgnoreCase("OAll")){
							RewardSelect.all(p, course);
						}
	}}, (20 * Integer.parseInt(this.course.getSettings().get("TPBACKDELAY").toString())));
				int offsetIndex = 0;
				// Fireworks spawn at the four diagonal offsets two blocks away, cycling through
				// them again when there are more than four effects.
				int[][] offsets = new int[][]{new int[]{2, 2}, new int[]{-2, 2}, new int[]{-2, -2}, new int[]{2, -2}};
				Random r = new Random();
				for(FireworkEffect e : this.course.getFireworks()){
					Location nloc = loc.clone().add(offsets[offsetIndex][0], 0, offsets[offsetIndex][1]);
					Firework entity = (Firework) nloc.getWorld().spawnEntity(nloc, EntityType.FIREWORK);
					FireworkMeta m = entity.getFireworkMeta();
					// An effect whose first colour equals Color.fromBGR(1,1,1) is replaced by one
					// built at random, with random flicker, trail and type and a varying number of
					// colours and fade colours.
					if(e.getColors().get(0).asRGB() == (Color.fromBGR(1, 1, 1).asRGB())){
						FireworkEffect.Builder ba = FireworkEffect.builder();
						ba.flicker(r.nextBoolean());
						ba.trail(r.nextBoolean());
						for(int c = 0; c < r.nextInt(5)+1; c++){
							ba.withColor(Color.fromRGB(r.nextInt(255), r.nextInt(255), r.nextInt(255)));
						}
						for(int c = 0; c < r.nextInt(5)+1; c++){
							ba.withFade(Color.fromRGB(r.nextInt(255), r.nextInt(255), r.nextInt(255)));
						}
						ba.with(FireworkEffect.Type.values()[r.nextInt(FireworkEffect.Type.values().length)]);
						m.addEffect(ba.build());
					} else {
						m.addEffect(e);
					}
					entity.setFireworkMeta(m);
					offsetIndex = (offsetIndex+1)%(offsets.length);
				}
				} else {
					// In test mode the player leaves at once, the course is marked tested and
					// MainMenu.gui is opened instead of granting rewards.
					this.course.leave(this.p);
					this.course.tested = true;
					MainMenu.gui(this.p, this.course);
				}
				// Both finish paths save the course and end this call, skipping the remaining
				// checks.
				this.course.save();
				return;
			}
			
			String mat = (String) this.bas.get("DEATH_BLOCK").get("TYPE");
			// Material names containing STATIONARY are matched against the block the player stands
			// in; other names are matched against the block underneath.
			if(mat.contains("STATIONARY")){
				if(loc.getBlock().getType() == Material.getMaterial(mat)){
					this.course.reset(this.p);
				}
			} else {
			if(blockOn == Material.getMaterial(mat)){
				this.course.reset(this.p);
			}}
			// While the player stands on a boost block, the effect runs with unlimited duration.
			// After they step off, it is swapped once for a 15-tick effect, and the flag stops
			// this from repeating until a task clears it 15 ticks later. Jump boost, blindness (30
			// ticks) and slowness follow the same pattern.
			if(blockOn == Material.getMaterial(this.bas.get("SPEED").get("TYPE").toString())){
				this.p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 2, true, false));
			} else if(this.p.hasPotionEffect(PotionEffectType.SPEED) && !this.speedBoosted){
				this.speedBoosted = true;
				this.p.removePotionEffect(PotionEffectType.SPEED);
				this.p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 15, 2, true, false));
				Bukkit.getScheduler().scheduleSyncDelayedTask(Core.core, new Runnable() {
					public void run(){
						speedBoosted = false;
					}
				}, 15L);
			}
			
			if(blockOn == Material.getMaterial(this.bas.get("JUMP_BOOST").get("TYPE").toString())){
				this.p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 4, true, false));
			} else if(this.p.hasPotionEffect(PotionEffectType.JUMP) && !this.jumpBoosted){
				this.jumpBoosted = true;
				this.p.removePotionEffect(PotionEffectType.JUMP);
				this.p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 15, 4, true, false));
				Bukkit.getScheduler().scheduleSyncDelayedTask(Core.core, new Runnable() {
					public void run(){
						jumpBoosted = false;
					}
				}, 15L);
			}
			
			if(blockOn == Material.getMaterial(this.bas.get("BLINDNESS").get("TYPE").toString())){
				this.p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, Integer.MAX_VALUE, 2, true, false));
			} else if(this.p.hasPotionEffect(PotionEffectType.BLINDNESS) && !this.blinded){
				this.blinded = true;
				this.p.removePotionEffect(PotionEffectType.BLINDNESS);
				this.p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 30, 2, true, false));
				Bukkit.getScheduler().scheduleSyncDelayedTask(Core.core, new Runnable() {
					public void run(){
						blinded = false;
					}
				}, 30L);
			}
			
			if(blockOn == Material.getMaterial(this.bas.get("NOSPRINT").get("TYPE").toString())){
				this.p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.MAX_VALUE, 2, true, false));
			} else if(this.p.hasPotionEffect(PotionEffectType.SLOW) && !this.slow){
				this.slow = true;
				this.p.removePotionEffect(PotionEffectType.SLOW);
				this.p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 15, 2, true, false));
				Bukkit.getScheduler().scheduleSyncDelayedTask(Core.core, new Runnable() {
					public void run(){
						slow = false;
					}
				}, 15L);
			}
			
			mat = (String) this.bas.get("LAUNCH").get("TYPE");
			// The flag is set and its 16-tick reset is scheduled on every pass through this block,
			// launch or not, so launch blocks are checked only once every 16 ticks. A launch adds
			// HEIGHT to the current vertical velocity.
			if(!this.launched){
				this.launched = true;
			if(mat.contains("STATIONARY")){
				if(loc.getBlock().getType() == Material.getMaterial(mat)){
					Vector pv = this.p.getVelocity();
					Vector v = pv.add(new Vector(0, Integer.parseInt(this.bas.get("LAUNCH").get("HEIGHT").toString()), 0));
					this.p.setVelocity(v);
				}
			} else {
			if(blockOn == Material.getMaterial(mat)){
				Vector pv = this.p.getVelocity();
				Vector v = pv.add(new Vector(0, Integer.parseInt(this.bas.get("LAUNCH").get("HEIGHT").toString()), 0));
				this.p.setVelocity(v);
			}}
			Bukkit.getScheduler().scheduleSyncDelayedTask(Core.core, new Runnable() {
				public void run(){
					launched = false;
				}
			}, 16L);
			}
			if(blockOn == Material.getMaterial(this.bas.get("FREEZE").get("TYPE").toString())){
				// The shared timeout entry stops a player still on a freeze block from being
				// frozen again, and the return skips the climb, Y-limit and checkpoint checks for
				// that call. Walk speed stays at zero for 60 ticks and is then restored to
				// normSpeed; the entry is removed 20 ticks after that.
				if(ParkourHandler.timeout.containsKey(this.p))return;
				ParkourHandler.timeout.put(this.p, true);
				this.p.setWalkSpeed(0f);
				Bukkit.getScheduler().scheduleSyncDelayedTask(Core.core, new Runnable() {public void run(){
					p.setWalkSpeed(ParkourHandler.normSpeed);
					Bukkit.getScheduler().scheduleSyncDelayedTask(Core.core, new Runnable() {
						public void run(){
							ParkourHandler.timeout.remove(p);
						}
					}, 20L);
				}}, 60L);
			}
			
			// The block targeted within one block of reach must be the climb type; velocity is
			// then set, not added, to a steady upward 0.3.
			if(this.p.getTargetBlock((Set<Material>) null, 1).getType() == Material.getMaterial(this.bas.get("CLIMB").get("TYPE").toString())){
				this.p.setVelocity(new Vector(0, 0.3, 0));
			}
			
			// Resets once the block below the feet is under Y-LIMIT; with a limit of 0, standing
			// at Y 0 puts the block below at -1 and resets.
			if(loc.getBlock().getRelative(BlockFace.DOWN).getLocation().getBlockY() < 
			Integer.parseInt(this.course.getSettings().get("Y-LIMIT").toString())){
				this.course.reset(this.p);
			}
			
			try {
				Location bloc = loc.getBlock().getLocation();
				// The next checkpoint is at index currentCp+1; reaching its block advances the
				// index and grants every reward from getCPReward. Any exception in this step ends
				// the call quietly, without the outer handler making the player leave.
				PLocation cpn = this.course.getCPs().get(Parkour.currentCp.get(this.p)+1);
				if(bloc.equals(cpn.getLocation().getBlock().getLocation())){
					Parkour.currentCp.put(this.p, Parkour.currentCp.get(this.p)+1);
					for(Reward r : this.course.getCPReward(this.p)){
						RewardSelect.grant(this.p, r);
					}
				}
			} catch(Exception e){
				return;
			}
		} catch(Exception ex){
			// Other failures remove the player from the course, tell them, and print the stack
			// trace to the console.
			this.course.leave(this.p);
			this.p.sendMessage(Core.prefix + 
					"Internal Event Error. See Console Log for further details.");
			ex.printStackTrace();
		}
	}

}
