package org.BrateDex.Handlers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.BrateDex.Core.Utils;
import org.BrateDex.Core.Resource.PLocation;
import org.BrateDex.Core.Resource.Parkour;
import org.BrateDex.Core.Resource.SkullWall;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.block.Skull;

public class SkullWallUpdater {
	/**
	 * Writes each course's best times on its skull wall: the i-th sign shows rank i+1, the holder
	 * and the time, the skull bound to it the holder's head. Signs past the last time are cleared.
	 */
	public void update() {
		for (Parkour course : Parkour.courses) {
			List<Long> times = new ArrayList<>(course.timeList);
			Collections.sort(times);
			SkullWall wall = course.getSkullWall();
			for (int i = 0; i < wall.getSigns().size(); i++) {
				PLocation sign = wall.getSigns().get(i);
				String holder = i < times.size() ? course.Holders.get(times.get(i)) : null;
				BlockState state = sign.getLocation().getBlock().getState();
				if (state instanceof Sign) {
					((Sign) state).setLine(0, holder == null ? "" : "#" + (i + 1));
					((Sign) state).setLine(1, holder == null ? "" : holder);
					((Sign) state).setLine(2, holder == null ? "" : Utils.formatTime(times.get(i)));
					state.update();
				}
				PLocation skull = wall.getBonds().get(sign);
				state = skull == null ? null : skull.getLocation().getBlock().getState();
				if (state instanceof Skull) {
					((Skull) state).setOwner(holder);
					state.update();
				}
			}
		}
	}
}
