/*
 * Static helpers for shop signs. isValid and hasName check the sign text when a sign is made.
 * hasEnough and removeItem count and take one material from the first 36 inventory slots, the
 * hotbar and main storage, ignoring data values.
 */
package me.cydafen.minecraftrp.Signs;

import org.bukkit.Material;
import org.bukkit.inventory.PlayerInventory;

public class SignUtils {

	/**
	 * With checkForName true, only the amount and price are checked; otherwise the id must also
	 * parse as int or int:int. For example, ("5", "10", "35:14", false) is true, while an amount
	 * of "0" gives false.
	 */
	public static boolean isValid(String amount, String price, String id,
			boolean checkForName) {

		if (checkForName) {
			try {

				return isPositiveAmountAndPrice(amount, price);
			} catch (NumberFormatException e) {
				return false;
			}
		}
		if (!checkForName) {
			try {
				if (!id.contains(":")) {
					if (!isPositiveAmountAndPrice(amount, price)) {
						return false;
					}
					Integer.parseInt(id.trim());
					return true;
				}

				else if (!id.contains(":")) {
					return false;
				} else if (id.contains(":")) {
					if (!isPositiveAmountAndPrice(amount, price)) {
						return false;
					}
					String[] sp = id.split(":");
					Integer.parseInt(sp[0]);
					Integer.parseInt(sp[1]);
					return true;
				}
			} catch (Exception e) {
			}
		}
		return false;
	}

	private static boolean isPositiveAmountAndPrice(String amount, String price) {
		int a = Integer.parseInt(amount.trim());
		double p = Double.parseDouble(price.trim());
		// A zero price is accepted, so a sign can give or take items for nothing.
		return a > 0 && p >= 0 && !Double.isInfinite(p);
	}

	public static boolean hasEnough(PlayerInventory pi, Material mat, int amount) {
		int tamount = 0;
		for (int i = 0; i < 36; i++) {
			if (tamount >= amount) {
				break;
			}
			if (pi.getItem(i) != null) {
				if (pi.getItem(i).getType().equals(mat)) {
					tamount = tamount + pi.getItem(i).getAmount();
				}
			}
		}
		if (tamount >= amount) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * True when the text is neither a number nor number:number. "diamond" and "35:x" give true,
	 * while "1" and "35:14" give false.
	 */
	public static boolean hasName(String name){
		try{
			if(!name.contains(":")){
				Integer.parseInt(name);
				return false;
			}else if(name.contains(":")){
				String[] sp = name.split(":");
				Integer.parseInt(sp[0]);
				Integer.parseInt(sp[1]);
				return false;
			}
			
		}catch(Exception e){
			
			return true;
		}
	return false;
	}
	
	public static void removeItem(PlayerInventory pi, Material mat, int amount){
		int total = 0;
		for(int i = 0; i < 36; i++){
			if(total >= amount){
				break;
			}
			if(pi.getItem(i) != null){
				if(pi.getItem(i).getType().equals(mat)){
					int a = pi.getItem(i).getAmount();
					// Trace for 10 items over stacks of 4 and 8: the first stack is cleared with
					// total 4, then the 8 brings total to 12, and that slot keeps the surplus of
					// 2.
					if(a == amount - total && total < amount){
						pi.setItem(i, null);
						total = total + amount;
						break;
					}else if (a >= amount){
						total = total + a;
						pi.getItem(i).setAmount(total - amount);
						break;
					}else if(a < amount){
						total = total + a;
						if(total >= amount){
							// Leave the surplus of this stack in the slot
							pi.getItem(i).setAmount(total - amount);
							break;
						}else{
							pi.setItem(i, null);
						}
					}
				}
			}
		}
	}
}
