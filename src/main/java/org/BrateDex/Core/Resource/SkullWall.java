/*
 * Keeps a serializable list of wall sign locations and a map from each sign to a bonded skull
 * location. Signs are matched by location string, bonds are added only for listed signs, and
 * removing a sign also drops its bond.
 */
package org.BrateDex.Core.Resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SkullWall implements Serializable {
	private static final long serialVersionUID = 2736781933607815041L;
	
	/**
	 * Wall-Signs
	 */
	private List<PLocation> signs = new ArrayList<>();
	/**
	 * Skull bound to each sign
	 */
	private HashMap<PLocation, PLocation> bonds = new HashMap<>();

	public List<PLocation> getSigns(){
		return this.signs;
	}

	public HashMap<PLocation, PLocation> getBonds(){
		return this.bonds;
	}
	
	public void addSign(PLocation sign){
		for(PLocation s : signs){
			if(s.getLocString().equals(sign.getLocString())){
				return;
			}
		}
		this.signs.add(sign);
	}
	
	public void addBond(PLocation sign, PLocation skull){
		if(this.signs.contains(sign)){
			this.bonds.put(sign, skull);
		}
	}
	
	/**
	 * Removes the bond of this sign, or the bond to this skull.
	 */
	public void removeBond(PLocation sign){
		// Matches on either side of the bond. The break right after removal is needed because
		// continuing to iterate a HashMap after changing it throws
		// ConcurrentModificationException.
		for(PLocation key : this.bonds.keySet()){
			if(key.getLocString().equals(sign.getLocString()) || this.bonds.get(key).getLocString().equals(sign.getLocString())){
				this.bonds.remove(key);
				break;
			}
		}
	}
	
	public void removeSign(PLocation sign){
		for(int i = 0; i < this.signs.size(); i++){
			if(this.signs.get(i).getLocString()
					.equals(sign.getLocString())){
				this.removeBond(this.signs.get(i));
				this.signs.remove(i);
				break;
			}
		}
	}
	
}
