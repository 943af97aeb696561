/*
 * A parkour course for a Bukkit server that is written to disk by Java serialization and holds
 * checkpoints, settings, block actions, rewards, firework effects and a best-time board. Static
 * maps keyed by Player track each running player and the state to give back when they leave. join
 * saves the player's location, armor, inventory and potion effects, clears them, hands out control
 * items, teleports to the spawn and starts a per-tick ParkourThread task. leave cancels that task,
 * restores the saved state and, when ParkourHandler holds both a join and a finish time, compares
 * the run with the stored best. check fills defaults for courses loaded from files and aligns the
 * per-checkpoint maps with the checkpoint list before an optional write.
 */
package org.BrateDex.Core.Resource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.BrateDex.Core.Core;
import org.BrateDex.Core.Utils;
import org.BrateDex.Handlers.ParkourHandler;
import org.BrateDex.Handlers.ParkourThread;
import org.Pelbezo.Maps.CourseSelect;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class Parkour implements Serializable, Listener{

	private static final long serialVersionUID = 1L;
	public static Core core = Core.core;
	/**
	 * Potion effects the player had at join, given back by leave after the course effects are
	 * stripped.
	 */
	private static HashMap<Player, Collection<PotionEffect>> effects = new HashMap<Player, Collection<PotionEffect>>();
	/**
	 * Location, armor and inventory saved by join and restored by leave; leave needs all three
	 * entries, so it must only run for players that joined.
	 */
	private static HashMap<Player, Location> backLocs = new HashMap<Player, Location>();
	private static HashMap<Player, ItemStack[]> backArmor = new HashMap<Player, ItemStack[]>();
	public static HashMap<Player, ItemStack[]> backCont = new HashMap<Player, ItemStack[]>();
	/**
	 * Index into cps of the player's last reached checkpoint; join sets -1, meaning none yet, and
	 * reset then sends the player to the spawn.
	 */
	public static HashMap<Player, Integer> currentCp = new HashMap<Player, Integer>();
	public static HashMap<Player, Parkour> playing = new HashMap<Player, Parkour>();
	/**
	 * Scheduler task id of the player's ParkourThread, kept so leave can cancel it.
	 */
	public static HashMap<Player, Integer> ids = new HashMap<Player, Integer>();
	public static List<Parkour> courses = new ArrayList<Parkour>();
	/**
	 * When true, join admits players only to courses that are tested or being tested.
	 */
	public static boolean needsTest = false;
	/**
	 * Maps a run time in milliseconds to the holder's name; the time is the key, so two runs with
	 * the same time share one entry and the later put replaces the earlier name.
	 */
	public HashMap<Long, String> Holders;
	public List<Long> timeList;
	public boolean testing = false;
	/**
	 * Keyed by action name; check deletes any "FINISH" entry here because the finish is kept as a
	 * setting.
	 */
	private HashMap<String, HashMap<String, Object>> blockActions;
	private HashMap<String, Object> settings;
	private List<PLocation> cps;
	private List<Reward> rewards;
	/**
	 * Reward lists per checkpoint; lookups match keys by getLocString, so a key equal in place but
	 * not the same object is still found.
	 */
	private HashMap<PLocation, List<Reward>> cpRewards, safeRewards;
	private HashMap<PLocation, Boolean> cpFallback;
	public boolean tested = false;
	private String name = "";
	/**
	 * Firework effects stored as maps built from FireworkEffect.serialize with colors turned into
	 * RGB ints; getFireworks rebuilds the effects.
	 */
	private List<HashMap<String, Object>> fwmetas;
	/**
	 * Player currently testing a course; leave uses it to clear the testing flag.
	 */
	private static HashMap<Player, Parkour> tester = new HashMap<Player, Parkour>();
	private SkullWall swsettings;
	/**
	 * Main scoreboard; join and leave add and remove players on its "ParkourGhosts" team.
	 */
	public static Scoreboard score = Bukkit.getScoreboardManager().getMainScoreboard();


	public static HashMap<Parkour, List<Player>> players = new HashMap<Parkour, List<Player>>();
	
	/**
	 * Finds the rewards of the player's current checkpoint by location string; null if no key
	 * matches. Needs currentCp of at least 0, since cps.get(-1) throws IndexOutOfBoundsException.
	 */
	public List<Reward> getCPReward(Player p){
		PLocation cp = this.cps.get(currentCp.get(p).intValue());
		for (PLocation key : this.cpRewards.keySet()){
			if (key.getLocString().equals(cp.getLocString())){
				return this.cpRewards.get(key);
			}
		}
		return null;
	}

	/**
	 * Brings a course up to the current layout: default settings, missing reward maps, rekeying of
	 * the checkpoint maps, price migration and reward settings; with save set it then writes the
	 * course file.
	 */
	public void check(boolean save) throws FileNotFoundException, IOException{
		// A missing or empty fallback map gives each checkpoint the value true.
		if (this.cpFallback == null){
			this.cpFallback = new HashMap<PLocation, Boolean>();
			for (PLocation loc : this.cps){
				this.cpFallback.put(loc, true);
			}
		}
		else if (this.cpFallback.size() <= 0){
			for (PLocation loc : this.cps){
				this.cpFallback.put(loc, true);
			}
		}

		if (this.swsettings == null){
			this.swsettings = new SkullWall();
		}

		// Defaults are only added for absent keys, so values already set are kept.
		if (!this.settings.containsKey("FORCE")){
			this.settings.put("FORCE", 200);
		}
		if (this.blockActions.containsKey("FINISH")){
			this.blockActions.remove("FINISH");
		}
		/////////////////CONFIGURATION/////////////////////////
		if (!this.settings.containsKey("TPBACKDELAY")){
			this.settings.put("TPBACKDELAY", 5);
		}
		// WITHDRAWAL is seeded only if no COSTS key exists; the migration below turns it into
		// COSTS.
		if (!this.settings.containsKey("WITHDRAWAL") && !this.settings.containsKey("COSTS")){
			this.settings.put("WITHDRAWAL", 0);
		}
		if (!this.settings.containsKey("FINISH")){
			this.settings.put("FINISH", null);
		}
		if (!this.settings.containsKey("SPAWN")){
			this.settings.put("SPAWN", null);
		}
		if (!this.settings.containsKey("AREA-P1")){
			this.settings.put("AREA-P1", null);
		}
		if (!this.settings.containsKey("AREA-P2")){
			this.settings.put("AREA-P2", null);
		}
		if (!this.settings.containsKey("HITEM")){
			this.settings.put("HITEM", true);
		}
		if (!this.settings.containsKey("TPBACKONFINISH")){
			this.settings.put("TPBACKONFINISH", Defaults.getDefSettings().get("TPBACKONFINISH"));
		}
		/////////////////REWARDS///////////////////////////////
		if (this.fwmetas == null){
			this.fwmetas = new ArrayList<HashMap<String, Object>>();
		}
		if (this.safeRewards == null){
			this.safeRewards = new HashMap<PLocation, List<Reward>>();
			for (PLocation cp : this.cps){
				this.safeRewards.put(cp, new ArrayList<Reward>());
			}
		}
		if (this.cpRewards == null){
			this.cpRewards = new HashMap<PLocation, List<Reward>>();
			for (PLocation cp : this.cps){
				this.cpRewards.put(cp, new ArrayList<Reward>());
			}
		}
		if (this.cpFallback == null){
			this.cpFallback = new HashMap<PLocation, Boolean>();
			for (PLocation cp : this.cps){
				this.cpFallback.put(cp, false);
			}
		}
		
		
		
		// For each checkpoint, the keys in all three maps with the same location string are moved
		// under the exact object held in cps, so the later cps.contains and get calls with cps
		// entries find them. A checkpoint is rekeyed only when all three maps have a match.
		for (PLocation loc : this.cps) {
			PLocation keysaf = null;
			for (PLocation key : this.safeRewards.keySet()){
				if (key.getLocString().equals(loc.getLocString())){
					keysaf = key;
					break;
				}
			}
			PLocation keyrew = null;
			for (PLocation key : this.cpRewards.keySet()){
				if (key.getLocString().equals(loc.getLocString())){
					keyrew = key;
					break;
				}
			}
			PLocation keyset = null;
			for (PLocation key : this.cpFallback.keySet()){
				if (key.getLocString().equals(loc.getLocString())){
					keyset = key;
					break;
				}
			}
			if (keysaf != null && keyrew!= null && keyset != null){
				
				List<Reward> cpsaf = this.safeRewards.get(keysaf);
				List<Reward> cprew = this.cpRewards.get(keyrew);
				Boolean fallback = this.cpFallback.get(keyset);
				this.safeRewards.remove(keysaf);
				this.cpRewards.remove(keyrew);
				this.cpFallback.remove(keyset);
				this.safeRewards.put(loc, cpsaf);
				this.cpRewards.put(loc, cprew);
				this.cpFallback.put(loc, fallback);
			}
		}
		// Keys that cps.contains does not report are dropped from all three maps; a key can be
		// listed more than once, and the containsKey checks keep repeat removals harmless.
		List<PLocation> toRemove = new ArrayList<PLocation>();
		for (PLocation key : this.safeRewards.keySet()){
			if (!this.cps.contains(key)){
				toRemove.add(key);
			}
		}
		for (PLocation key : this.cpRewards.keySet()){
			if (!this.cps.contains(key)){
				toRemove.add(key);
			}
		}
		for (PLocation key : this.cpFallback.keySet()){
			if (!this.cps.contains(key)){
				toRemove.add(key);
			}
		}
		for (PLocation rem : toRemove){
			if (this.safeRewards.containsKey(rem)){
				this.safeRewards.remove(rem);
			}
			if (this.cpRewards.containsKey(rem)){
				this.cpRewards.remove(rem);
			}
			
			if (this.cpFallback.containsKey(rem)){
				this.cpFallback.remove(rem);
			}
		}
		// Older courses stored the price under WITHDRAWAL; it is moved to COSTS and must hold an
		// Integer. WITHDRAWAL is seeded above only when neither key exists, so it ends up as COSTS
		// 0.
		if (this.settings.containsKey("WITHDRAWAL")){
			int c = (Integer) this.settings.get("WITHDRAWAL");
			this.settings.remove("WITHDRAWAL");
			this.settings.put("COSTS", c);
		}

		
		// Each course reward's settings are reset from its type; for ITEM rewards, enchant names
		// Enchantment.getByName does not know are replaced in place with ARROW_INFINITE's name.
		for (Reward rew : this.rewards){
			rew.setSettings(rew.getType().getSettings());
			if (rew.getType() == Reward.RewardType.ITEM){
				HashMap<String, Object> set = rew.getSettings();
				Object[][] enchs = (Object[][]) set.get("ENCHANTS");
				for (int i = 0;i<enchs.length;i++){
					Object[] eInfo = enchs[i];
					if (Enchantment.getByName(eInfo[0].toString()) == null){
						eInfo[0] = Enchantment.ARROW_INFINITE.getName();
					}
				}
				set.put("ENCHANTS", enchs);
				rew.setSettings(set);
			}
		}
		
		
		// Per-checkpoint rewards get the same reset, and their ENCHANTS rows are rebuilt as {name,
		// second, third} with the first value read as an Enchantment. Every checkpoint needs a
		// list in both maps, or the for loop gets null and throws.
		for (PLocation cp : this.cps){
			for (Reward rew : this.cpRewards.get(cp)){
				rew.setSettings(rew.getType().getSettings());
				if (rew.getType() == Reward.RewardType.ITEM){
					HashMap<String, Object> set = rew.getSettings();
					Object[][] enchs = (Object[][]) set.get("ENCHANTS");
					Object[][] enchnew = new Object[enchs.length][3];
					for (int i = 0;i<enchs.length;i++){
						enchnew[i] = new Object[] {((Enchantment) enchs[i][0]).getName(), enchs[i][1], enchs[i][2]};
					}
					set.put("ENCHANTS", enchnew);
				}
			}
			for (Reward rew : this.safeRewards.get(cp)){
				rew.setSettings(rew.getType().getSettings());
				if (rew.getType() == Reward.RewardType.ITEM){
					HashMap<String, Object> set = rew.getSettings();
					Object[][] enchs = (Object[][]) set.get("ENCHANTS");
					Object[][] enchnew = new Object[enchs.length][3];
					for (int i = 0;i<enchs.length;i++){
						enchnew[i] = new Object[] {((Enchantment) enchs[i][0]).getName(), enchs[i][1], enchs[i][2]};
					}
					set.put("ENCHANTS", enchnew);
				}
			}
		}
		// Writes the whole course to its name plus ".course" under CourseSelect.coursePath, then
		// save swaps it into the course list and refreshes the skull walls.
		if (save){
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(CourseSelect.coursePath.getAbsolutePath()+File.separator + this.name + ".course")));
			out.writeObject(this);
			out.close();
			this.save();
		}
	}

	/**
	 * Settings and block actions start from Defaults, with the spawn, finish and area corners
	 * cleared; cpFallback and swsettings stay null until check fills them.
	 */
	public Parkour(String name, Player p){
		this.name = name;
		this.blockActions = Defaults.getDefBlocks();
		this.cps = new ArrayList<PLocation>();
		this.settings = Defaults.getDefSettings();
		this.rewards = new ArrayList<Reward>();
		this.settings.put("SPAWN", null);
		this.settings.put("FINISH", null);
		this.settings.put("AREA-P1", null);
		this.settings.put("AREA-P2", null);
		this.tested = false;
		this.Holders = new HashMap<Long, String>();
		this.timeList = new ArrayList<Long>();
		this.cpRewards = new HashMap<PLocation, List<Reward>>();
		this.safeRewards = new HashMap<PLocation, List<Reward>>();
		this.fwmetas = new ArrayList<HashMap<String, Object>>();
	}

	/**
	 * Cancels the player's task first, then takes them off the ghost team, strips course effects
	 * and restores the state join saved. While the plugin is not disabling, a finished run outside
	 * testing is compared with the best time.
	 */
	public void leave(Player p) {
		Bukkit.getScheduler().cancelTask(ids.get(p));
		playing.remove(p);
		
		
		Team t = score.getTeam("ParkourGhosts");
		t.removeEntry(p.getUniqueId().toString());
		
		for (PotionEffect e : p.getActivePotionEffects()){
			p.removePotionEffect(e.getType());
		}
		p.teleport(backLocs.get(p));
		p.getInventory().setArmorContents(backArmor.get(p));
		p.getInventory().setContents(backCont.get(p));
		for (PotionEffect e : effects.get(p)){
			p.addPotionEffect(e);
		}
		
		if (!Core.disabling){
			if (ParkourHandler.finished.containsKey(p) && ParkourHandler.joined.containsKey(p) && !this.testing){
				
				Long start = ParkourHandler.joined.get(p);
				Long end = ParkourHandler.finished.get(p);
				
				// Run length in milliseconds, from the join time to the time ParkourHandler stored
				// at the finish.
				Long time = end-start;
				
				Long tsave = Utils.getKeyByValue(this.Holders, p.getName());
				
				// A lower time is better: only a strictly faster stored best keeps the record,
				// while an equal or faster run, or no stored record (tsave null), replaces it.
				if (tsave != null && tsave < time){
					p.sendMessage(Core.prefix + Core.messages.get("END_TIMENOTBET"));
					// Splits milliseconds into h:m:s::ms; for 3723456 this gives 1 hour, 62
					// minutes and 3723 seconds, then after the remainders 1:2:3 with 456 ms.
					long secs = tsave / 1000;
					long minutes = secs / 60;
					long hours = minutes / 60;
					tsave = tsave % 1000;
					secs = secs % 60;
					minutes = minutes % 60;
					
					String timet = tsave + "";
					// Milliseconds are under 1000, so at most three digits; padding to four gives
					// 456 as "0456" and 7 as "0007".
					int zeros = 4 - timet.length();
					timet = new String(new char[zeros]).replace('\0', '0') + timet;
					
					p.sendMessage(Core.prefix + Core.messages.get("END_TIMEBEST") + ": §c" + hours + "§f:§c" + minutes + "§f:§c" + secs + "§f::§c" + timet + "§f");
					
					secs = time / 1000;
					minutes = secs / 60;
					hours = minutes / 60;
					time = time % 1000;
					secs = secs % 60;
					minutes = minutes % 60;
					
					timet = time + "";
					zeros = 4 - timet.length();
					timet = new String(new char[zeros]).replace('\0', '0') + timet;
					
					p.sendMessage(Core.prefix + Core.messages.get("END_TIMECURRENT") + ": §c" + hours + "§f:§c" + minutes + "§f:§c" + secs + "§f::§c" + timet + "§f");
				}
				else{
					p.sendMessage(Core.prefix + Core.messages.get("END_TIMEBET"));
					
					// tsave is a Long, so List.remove(Object) removes that value and not an index;
					// errors here are ignored so the new time is still stored.
					try{
						this.timeList.remove(tsave);
						this.Holders.remove(tsave);
					}
					catch (Exception e){}
					
					this.timeList.add(time);
					this.Holders.put(time, p.getName());
					// The skull walls show the new record.
					Core.skullWallUpdater.update();

					
					long secs = time / 1000;
					long minutes = secs / 60;
					long hours = minutes / 60;
					time = time % 1000;
					secs = secs % 60;
					minutes = minutes % 60;
					
					String timet = time + "";
					int zeros = 4 - timet.length();
					timet = new String(new char[zeros]).replace('\0', '0') + timet;
					
					p.sendMessage(Core.prefix + Core.messages.get("END_TIMECURRENT") + ": §c" + hours + "§f:§c" + minutes + "§f:§c" + secs + "§f::§c" + timet + "§f");
				}
			}
		}
		// A finish counts for this run only.
		ParkourHandler.finished.remove(p);
		// Drops the player from this course's list in players.
		List<Player> plrs = players.get(this);
		plrs.remove(p);
		players.put(this, plrs);
		
		// Clears the testing flag only if this player was the one testing.
		if (tester.containsKey(p)){
			tester.remove(p);
			this.testing = false;
		}
	}

	/**
	 * Sends the player back to the last reached checkpoint, or to the spawn while currentCp is -1;
	 * needs the entry join put in currentCp.
	 */
	public void reset(Player p) {
		int ccp = currentCp.get(p).intValue();
		if (ccp == -1){
			((PLocation)this.settings.get("SPAWN")).teleportTo(p);
		}
		else{
			this.cps.get(ccp).teleportTo(p);
		}
	}
	
	/**
	 * Refuses a course without a spawn, and an untested one while needsTest is set unless a test
	 * is running.
	 */
	public void join(Player p) {
		PLocation spawn = (PLocation) this.settings.get("SPAWN");
		if (spawn == null){
			p.sendMessage(Core.prefix + Core.messages.get("JOIN_NOTSETUP"));
		}
		else if (this.tested || this.testing || !needsTest){
			playing.put(p, this);
			
			// The hide mode starts at 1, matching the HIDE1 label on the hide item below.
			ParkourHandler.hider.put(p, 1);
			List<Player> plrs = players.get(this);
			if (plrs == null){
				plrs = new ArrayList<Player>();
			}
			plrs.add(p);
			players.put(this, plrs);
			
			
			Team t = score.getTeam("ParkourGhosts");
			if (t == null){
				t = score.registerNewTeam("ParkourGhosts");
			}
			t.addEntry(p.getUniqueId().toString());
			
			
			PlayerInventory inv = p.getInventory();
			// State is saved before the inventory is cleared and effects removed, so leave can
			// give back what the player had.
			backLocs.put(p, p.getLocation());
			backArmor.put(p, inv.getArmorContents());
			backCont.put(p, inv.getContents());
			currentCp.put(p, -1);
			effects.put(p, p.getActivePotionEffects());
			p.setWalkSpeed(ParkourHandler.normSpeed);
			for (PotionEffect e : p.getActivePotionEffects()){
				p.removePotionEffect(e.getType());
			}
			inv.clear();
			// LEAVE_ITEM and RESPAWN_ITEM must hold Booleans; a missing key gives null, and
			// unboxing it throws. HITEM gets its default from check.
			if ((boolean)this.settings.get("LEAVE_ITEM")){
				ItemStack exit = new ItemStack(Material.INK_SACK);
				exit.setDurability((short) 1);
				ItemMeta m = exit.getItemMeta();
				m.setDisplayName(Core.messages.get("LEAVE"));
				exit.setItemMeta(m);
				inv.setItem(1, exit);
			}
			if ((boolean)this.settings.get("RESPAWN_ITEM")){
				ItemStack rspw = new ItemStack(Material.ARROW);
				ItemMeta m = rspw.getItemMeta();
				m.setDisplayName(Core.messages.get("RESET"));
				rspw.setItemMeta(m);
				inv.setItem(7, rspw);
			}
			if ((boolean)this.settings.get("HITEM")){
				ItemStack hitem = new ItemStack(Material.INK_SACK);
				hitem.setDurability((short) 7);
				ItemMeta m = hitem.getItemMeta();
				m.setDisplayName(Core.messages.get("HIDE_NAME").replaceAll("\\{mode\\}", Core.messages.get("HIDE1")));
				hitem.setItemMeta(m);
				inv.setItem(4, hitem);
			}
			
			spawn.teleportTo(p);
			// The task runs each tick, starting after one tick; its id is kept for leave, and the
			// join time starts the run clock once the player is at the spawn.
			ids.put(p, Bukkit.getScheduler().scheduleSyncRepeatingTask(Core.core, new ParkourThread(p), 1, 1));
			ParkourHandler.joined.put(p, Calendar.getInstance().getTimeInMillis());
		}
		else{
			p.sendMessage(Core.prefix + Core.messages.get("JOIN_NEEDSTEST"));
		}
	}
	/**
	 * Sets testing before join so the needsTest gate passes; leave clears it and the tester entry.
	 */
	public void test(Player p) {
		this.testing = true;
		tester.put(p, this);
		this.join(p);
	}
	/**
	 * Builds the top-ten board, sorting timeList in place so the fastest time is first. Ranks 1 to
	 * 3 get gold, gray and dark red, all later ranks white.
	 */
	public String getLeader() {
		StringBuilder b = new StringBuilder();
		
		if (this.timeList.size() <= 0){
			b.append(Core.prefix + Core.messages.get("STATS_NOONE"));
			return b.toString();
		}
		
		Collections.sort(this.timeList);
		String t = Core.prefix + " ===== " + Core.messages.get("STATS_TITLE") + " : " + this.name + " =====";
		b.append(t).append("\n");
		
		ChatColor[] cols = new ChatColor[]{ChatColor.GOLD, ChatColor.GRAY, ChatColor.DARK_RED, ChatColor.WHITE};
		for (int i = 0; i<10 && i<this.timeList.size();i++){
			Long time = this.timeList.get(i);
			String holder = this.Holders.get(time);
			
			long secs = time / 1000;
			long minutes = secs / 60;
			long hours = minutes / 60;
			minutes%=60;
			secs%=60;
			time = time % 1000;
			
			String timet = time + "";
			int zeros = 4 - timet.length();
			timet = new String(new char[zeros]).replace('\0', '0') + timet;
			
			// Color index is min(i, 3), so ranks 4 to 10 share the last color.
			ChatColor col = cols[(i > 3 ? 3 : i)];
			b.append(col + " # " + (i+1) + " §b-> " + holder + " §f: §c" + hours + "§f:§c" + minutes + "§f:§c" + secs + "§f::§c" + timet + "§f").append("\n");
		}
		// Footer of '=' as long as the title after removing each § with the letters after it,
		// minus 3.
		b.append(new String(new char[t.replaceAll("§\\p{L}+", "").length()-3]).replace('\0', '='));
		
		return b.toString();
	}
	public List<Reward> getRew() {
		return this.rewards;
	}
	public void setRew(List<Reward> r){
		this.rewards = r;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * Removes the course from the list and deletes its old file, then re-adds it under the new
	 * name; check(true) writes a file under the current name. If the course is not in the list,
	 * remove(-1) throws, the error is printed and the old file is not deleted.
	 */
	public void rename(String name) {
		File old = new File(this.getPath());
		try{
			courses.remove(courses.indexOf(this));
			old.delete();
		}
		catch (Exception e){ e.printStackTrace(); }
		this.name = name;
		courses.add(this);
	}
	
	public String getPath(){
		return CourseSelect.path + File.separator + this.getName() + ".course";
	}

	public HashMap<String, HashMap<String, Object>> getBAs() {
		return this.blockActions;
	}
	
	public void setBAs(HashMap<String, HashMap<String, Object>> ba){
		this.blockActions = ba;
	}
	
	/**
	 * Replaces the first listed course with the same name by this instance, which moves to the
	 * end; with no match the list is unchanged. The break stops the loop right after the list is
	 * changed while it is being iterated.
	 */
	public void save(){
		for (Parkour c : courses){
			if (c.name.equals(this.name)){
				courses.remove(courses.indexOf(c));
				courses.add(this);
				break;
			}
		}
		Core.skullWallUpdater.update();
	}
	
	/**
	 * Case-sensitive exact name match; null if no course has that name.
	 */
	public static Parkour getByName(String name){
		for (Parkour c : courses){
			if (c.name.equals(name)){
				return c;
			}
		}
		return null;
	}


	public HashMap<PLocation, List<Reward>> getCPSafe() {
		return this.safeRewards;
	}
	public HashMap<PLocation, List<Reward>> getCPRew() {
		return this.cpRewards;
	}
	public List<PLocation> getCPs() {
		return this.cps;
	}
	public void setCPs(List<PLocation> locs) {
		this.cps = locs;
	}

	public HashMap<String, Object> getSettings() {
		return this.settings;
	}

	public void setSettings(HashMap<String, Object> settings) {
		this.settings = settings;
	}

	/**
	 * Compares the two courses' toString() results, ignoring case.
	 */
	public static boolean compare(Parkour c1, Parkour c2) {
		return c1.toString().equalsIgnoreCase(c2.toString());
	}

	public void setCPSafe(HashMap<PLocation, List<Reward>> cpsaf) {
		this.safeRewards = cpsaf;
	}

	public void setCPRew(HashMap<PLocation, List<Reward>> cprew) {
		this.cpRewards = cprew;
	}

	public HashMap<PLocation, Boolean> getCPFall() {
		return this.cpFallback;
	}

	public void setCPFall(HashMap<PLocation, Boolean> set) {
		this.cpFallback = set;
	}

	public SkullWall getSkullWall() {
		return this.swsettings;
	}
	
	public void setSkullWall(SkullWall sw){
		this.swsettings = sw;
	}

	
	/**
	 * Rebuilds each effect from its flicker, trail, colors and fade-colors entries, with colors
	 * read back from RGB ints.
	 */
	public List<FireworkEffect> getFireworks(){
		List<FireworkEffect> r = new ArrayList<FireworkEffect>();
		for (HashMap<String, Object> fwmeta : this.fwmetas){
			FireworkEffect.Builder b = FireworkEffect.builder();
			b.flicker((boolean) fwmeta.get("flicker"));
			b.trail((boolean) fwmeta.get("trail"));
			for (int rgb : (List<Integer>) fwmeta.get("colors")){
				b.withColor(Color.fromRGB(rgb));
			}
			for (int rgb : (List<Integer>) fwmeta.get("fade-colors")){
				b.withFade(Color.fromRGB(rgb));
			}
			r.add(b.build());
		}
		return r;
	}

	/**
	 * List values are taken as Color lists and stored as RGB ints; other values are stored as
	 * serialize returned them.
	 */
	public void setFireworks(List<FireworkEffect> metas) {
		this.fwmetas = new ArrayList<HashMap<String, Object>>();
		for (FireworkEffect meta : metas){
			HashMap<String, Object> fwmser = new HashMap<String, Object>();
			for (String key : meta.serialize().keySet()){
				if (meta.serialize().get(key) instanceof List){
					List<Integer> rgbnums = new ArrayList<Integer>();
					List<Color> listc = (List<Color>) meta.serialize().get(key);
					for (Color c : listc){
						rgbnums.add(c.asRGB());
					}
					fwmser.put(key, rgbnums);
				}
				else{
					fwmser.put(key, meta.serialize().get(key));
				}
			}
			this.fwmetas.add(fwmser);
		}
	}

	/**
	 * Starts with a line of 20 '=' and appends a message for each problem: missing spawn or
	 * finish, untested while the config's Parkour.NeedTest is true, or only one area corner set.
	 */
	public String getState(){
		StringBuilder b = new StringBuilder();
		b.append(Core.prefix + new String(new char[20]).replace("\0","=") + "\n");
		if (this.settings.get("SPAWN") == null){
			b.append(Core.prefix + Core.messages.get("STATUS_MISSSPAWN") + "\n");
		}
		if (this.settings.get("FINISH") == null){
			b.append(Core.prefix + Core.messages.get("STATUS_MISSEND") + ".\n");
		}
		if (!this.tested && Core.core.getConfig().getBoolean("Parkour.NeedTest")){
			b.append(Core.prefix + Core.messages.get("STATUS_NOTTESTED"));
		}
		if (this.settings.get("AREA-P1") == null && this.settings.get("AREA-P2") != null){
			b.append(Core.prefix + Core.messages.get("STATUS_AREAERRP1"));
		}
		else if (this.settings.get("AREA-P1") != null && this.settings.get("AREA-P2") == null){
			b.append(Core.prefix + Core.messages.get("STATUS_AREAERRP2"));
		}
		// If nothing was appended the text still equals the header, so the course is reported as
		// correct.
		if (b.toString().equalsIgnoreCase(Core.prefix + new String(new char[20]).replace("\0","=") + "\n")){
			b.append(Core.prefix + Core.messages.get("STATUS_CORRECT"));
		}
		return b.toString();
	}



}
