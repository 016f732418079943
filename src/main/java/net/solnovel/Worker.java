/*
 * Draws an effect around each online player's head, driven by static maps in Effects that are
 * keyed by player name. ehatName picks the kind of effect, and ehatId and ehatSpeedOrData supply
 * its numbers. On each call to run, every online player who passes a modulo-3 clock test gets a
 * ring of twelve points two blocks up. That player then gets a short-lived dropped item,
 * block-crack particles, a random helmet block, a short-lived mob, or a named particle. Dropped
 * items and mobs are removed by delayed tasks on the Bukkit scheduler, and each spawned mob's UUID
 * is kept in Effects.ehatMobUuid until its cleanup task removes it.
 */
package net.solnovel;

import java.util.Random;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.Horse;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.Item;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Snowman;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Squid;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Witch;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;

/**
 * The only instance state is the plugin handle. Everything else that run reads or writes lives in
 * the static maps of Effects, so every run and every delayed cleanup task shares the same data.
 * The world, entity and inventory calls made here are Bukkit API calls, so run is expected on the
 * server thread.
 */
public class Worker implements Runnable {

	
	/**
	 * Looked up by name once, when a Worker is constructed. It serves only as the owning plugin
	 * for the delayed cleanup tasks scheduled in the itemdrop and mobdrop branches.
	 */
	Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("EffectsPB");
	
	/**
	 * Each online player is handled on their own. Nothing carries over between players, or from
	 * one run to the next, except what is stored in the Effects maps and the cleanup tasks already
	 * scheduled.
	 */
	@Override
	public void run() {
		for (Player p : Bukkit.getServer().getOnlinePlayers()){
			// The clock is read again for each player, so within one run some players may pass
			// while others are skipped. About one check in three passes, which thins the effect
			// without keeping a counter. For example, a reading ending in 1500 gives 1500 % 3 == 0
			// and draws, while 1501 gives 1 and skips that player.
			if (System.currentTimeMillis() % 3 == 0){
				// Raising playerCenter 2 blocks moves every point, drop and spawn below to two
				// blocks above the player's feet.
				final Location playerCenter = p.getLocation();
				// Bukkit hands back a fresh Location from getLocation, so shifting Y here changes
				// only this object and never moves the player.
				playerCenter.setY(playerCenter.getY() + 2);
			
				// twelve points on a circle of radius 0.5 above the player's head
				Location loc1 = new Location(playerCenter.getWorld(), playerCenter.getX()+0.5, playerCenter.getY(), playerCenter.getZ());
				// Offsets are 0.5 times the cosine and sine of multiples of 30 degrees, rounded to
				// two places. 0.5 × cos 30° ≈ 0.433 becomes 0.43 and 0.5 × sin 30° = 0.25, so loc2
				// sits 30 degrees round from loc1. Each following point advances another 30
				// degrees, going from +X toward +Z, and all twelve share playerCenter's Y.
				Location loc2 = new Location(playerCenter.getWorld(), playerCenter.getX()+0.43, playerCenter.getY(), playerCenter.getZ()+0.25);
				Location loc3 = new Location(playerCenter.getWorld(), playerCenter.getX()+0.25, playerCenter.getY(), playerCenter.getZ()+0.43);
				Location loc4 = new Location(playerCenter.getWorld(), playerCenter.getX(), playerCenter.getY(), playerCenter.getZ()+0.5);
				Location loc5 = new Location(playerCenter.getWorld(), playerCenter.getX()-0.25, playerCenter.getY(), playerCenter.getZ()+0.43);
				Location loc6 = new Location(playerCenter.getWorld(), playerCenter.getX()-0.43, playerCenter.getY(), playerCenter.getZ()+0.25);
				// loc7 is directly opposite loc1. loc8 to loc12 mirror loc2 to loc6 through the
				// centre, so the ring closes at loc12, 330 degrees from loc1.
				Location loc7 = new Location(playerCenter.getWorld(), playerCenter.getX()-0.5, playerCenter.getY(), playerCenter.getZ());
				Location loc8 = new Location(playerCenter.getWorld(), playerCenter.getX()-0.43, playerCenter.getY(), playerCenter.getZ()-0.25);
				Location loc9 = new Location(playerCenter.getWorld(), playerCenter.getX()-0.25, playerCenter.getY(), playerCenter.getZ()-0.43);
				Location loc10 = new Location(playerCenter.getWorld(), playerCenter.getX(), playerCenter.getY(), playerCenter.getZ()-0.5);
				Location loc11 = new Location(playerCenter.getWorld(), playerCenter.getX()+0.25, playerCenter.getY(), playerCenter.getZ()-0.43);
				Location loc12 = new Location(playerCenter.getWorld(), playerCenter.getX()+0.43, playerCenter.getY(), playerCenter.getZ()-0.25);
				// Players with no ehatName entry get nothing. Otherwise the stored value is tested
				// against four keywords in turn, and any value that matches none of them is
				// treated as a particle name in the final else.
				if (Effects.ehatName.containsKey(p.getName())){
					// Because the literal comes first in equals, a null value simply fails every
					// keyword test instead of throwing.
					if ("itemdrop".equals(Effects.ehatName.get(p.getName()))){
						// Both lookups unbox straight to int, so this branch expects the player to
						// have entries in ehatId and ehatSpeedOrData as well as in ehatName.
						int idValue = Effects.ehatId.get(p.getName());
						int metaValue = Effects.ehatSpeedOrData.get(p.getName());
						// The stack always holds one item, and the int data value is narrowed to
						// short for the ItemStack constructor, so only values within short range
						// pass through unchanged. The drop is made at playerCenter, two blocks
						// above the player's feet.
						final Item i = p.getWorld().dropItemNaturally(playerCenter, new ItemStack(idValue, 1, (short) metaValue));
						// A pickup delay of Integer.MAX_VALUE stops any player from collecting the
						// item during its short life before the cleanup task runs.
						i.setPickupDelay(Integer.MAX_VALUE);
						// i is final so that the anonymous Runnable can capture it. The task is
						// queued 20 ticks ahead, which is one second at the server's normal rate
						// of 20 ticks per second. A new item is dropped on every passing check, so
						// several can exist at once, each with its own removal task.
						Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
							
							@Override
							public void run() {
								// The dead check means remove is called only on an item that still
								// exists after the 20 ticks, skipping one that has already gone by
								// other means.
								if ((i !=null) && !(i.isDead())){
									i.remove();	
								}
							}
							
						}, 20);
						
						
						
					} else if ("blockcrack".equals(Effects.ehatName.get(p.getName()))){
						// Shows block-crack particles at each of the twelve ring points. ehatId
						// supplies the block id and ehatSpeedOrData supplies its data. byteValue
						// keeps only the low eight bits, so a stored 300 would arrive as 44.
						ParticleEffect.displayBlockCrack(loc1, Effects.ehatId.get(p.getName()), Effects.ehatSpeedOrData.get(p.getName()).byteValue(), 0f, 0f, 0f, 1);
						ParticleEffect.displayBlockCrack(loc2, Effects.ehatId.get(p.getName()), Effects.ehatSpeedOrData.get(p.getName()).byteValue(), 0f, 0f, 0f, 1);
						ParticleEffect.displayBlockCrack(loc3, Effects.ehatId.get(p.getName()), Effects.ehatSpeedOrData.get(p.getName()).byteValue(), 0f, 0f, 0f, 1);
						ParticleEffect.displayBlockCrack(loc4, Effects.ehatId.get(p.getName()), Effects.ehatSpeedOrData.get(p.getName()).byteValue(), 0f, 0f, 0f, 1);
						ParticleEffect.displayBlockCrack(loc5, Effects.ehatId.get(p.getName()), Effects.ehatSpeedOrData.get(p.getName()).byteValue(), 0f, 0f, 0f, 1);
						ParticleEffect.displayBlockCrack(loc6, Effects.ehatId.get(p.getName()), Effects.ehatSpeedOrData.get(p.getName()).byteValue(), 0f, 0f, 0f, 1);
						// The second half of the ring, loc7 to loc12, uses exactly the same
						// arguments; only the position changes from line to line.
						ParticleEffect.displayBlockCrack(loc7, Effects.ehatId.get(p.getName()), Effects.ehatSpeedOrData.get(p.getName()).byteValue(), 0f, 0f, 0f, 1);
						ParticleEffect.displayBlockCrack(loc8, Effects.ehatId.get(p.getName()), Effects.ehatSpeedOrData.get(p.getName()).byteValue(), 0f, 0f, 0f, 1);
						ParticleEffect.displayBlockCrack(loc9, Effects.ehatId.get(p.getName()), Effects.ehatSpeedOrData.get(p.getName()).byteValue(), 0f, 0f, 0f, 1);
						ParticleEffect.displayBlockCrack(loc10, Effects.ehatId.get(p.getName()), Effects.ehatSpeedOrData.get(p.getName()).byteValue(), 0f, 0f, 0f, 1);
						ParticleEffect.displayBlockCrack(loc11, Effects.ehatId.get(p.getName()), Effects.ehatSpeedOrData.get(p.getName()).byteValue(), 0f, 0f, 0f, 1);
						ParticleEffect.displayBlockCrack(loc12, Effects.ehatId.get(p.getName()), Effects.ehatSpeedOrData.get(p.getName()).byteValue(), 0f, 0f, 0f, 1);
					} else if ("disco".equals(Effects.ehatName.get(p.getName()))) {
						// Disco overwrites whatever helmet the player is wearing each time the
						// clock check passes, and this code keeps no copy of the item it replaces.
						PlayerInventory inv = p.getInventory();
						// ehatId chooses the block family, 1 to 7. Any other id leaves the helmet
						// as it is, and so does a missing ehatId entry only if earlier branches
						// never unbox it.
						if (Effects.ehatId.get(p.getName()) == 1){
							int min =0;
				            int max = 15;
							Random r = new Random();
				            // nextInt(max - min + 1) + min yields min to max inclusive. Here that
				            // is nextInt(16) + 0, giving one of sixteen data values, 0 to 15, for
				            // the WOOL material.
				            int i1 = r.nextInt(max -min + 1) + min;
							ItemStack helmet = new ItemStack(Material.WOOL, 1, (short) i1);
							inv.setHelmet(helmet);
						}
						else
						if (Effects.ehatId.get(p.getName()) == 2){
							// Each entry is an "id:data" pair, 17 in all. Every entry is equally
							// likely to be picked.
							String[] clays = {
								"82:0","159:0","159:1","159:2","159:3","159:4","159:5","159:6","159:7","159:8",
								"159:9","159:10","159:11","159:12","159:13","159:14","159:15"};
							// nextInt(clays.length) returns 0 to 16, so the index is always inside
							// the array.
							int idx = new Random().nextInt(clays.length);
							String random = clays[idx];
							// Splitting on ':' gives the id at r[0] and the data at r[1]. For
							// example, "159:4" becomes id 159 with data 4 after the two parse
							// calls below.
							String[] r = random.split(":");
							ItemStack helmet = new ItemStack(Integer.parseInt(r[0]), 1, Short.parseShort(r[1]));
							inv.setHelmet(helmet);
						}
						else
						if (Effects.ehatId.get(p.getName()) == 3){
							// Uses the same "id:data" scheme as the clays list and again holds 17
							// entries, picked, split and parsed the same way.
							String[] glasses = {
									"20:0","95:0","95:1","95:2","95:3","95:4","95:5","95:6","95:7","95:8",
									"95:9","95:10","95:11","95:12","95:13","95:14","95:15"};
								int idx = new Random().nextInt(glasses.length);
								String random = glasses[idx];
								String[] r = random.split(":");
								ItemStack helmet = new ItemStack(Integer.parseInt(r[0]), 1, Short.parseShort(r[1]));
								inv.setHelmet(helmet);
						}
						else
						if (Effects.ehatId.get(p.getName()) == 4){
							// 30 entries spread over two ids: data 0 to 15 for the first id and 0
							// to 13 for the second. Each entry has a one-in-thirty chance.
							String[] logs = {
							"17:0","17:1","17:2","17:3","17:4","17:5","17:6","17:7","17:8","17:9",
							"17:10","17:11","17:12","17:13","17:14","17:15","162:0","162:1","162:2","162:3",
							"162:4","162:5","162:6","162:7","162:8","162:9","162:10","162:11","162:12","162:13"
							};
								int idx = new Random().nextInt(logs.length);
								String random = logs[idx];
								String[] r = random.split(":");
								ItemStack helmet = new ItemStack(Integer.parseInt(r[0]), 1, Short.parseShort(r[1]));
								inv.setHelmet(helmet);
							}
						else
						if (Effects.ehatId.get(p.getName()) == 5){
							int min =0;
				            int max = 5;
							Random r = new Random();
				            // With min 0 and max 5, nextInt(6) gives data values 0 to 5 for the
				            // WOOD material.
				            int i1 = r.nextInt(max -min + 1) + min;
							ItemStack helmet = new ItemStack(Material.WOOD, 1, (short) i1);
							inv.setHelmet(helmet);
						}
						else
						if (Effects.ehatId.get(p.getName()) == 6){
							// Six entries. Because each is picked with equal chance, the first id
							// comes up four times in six on average.
							String[] leaves = {
								"18:0","18:1","18:2","18:3","161:0","161:1"
							};
							int idx = new Random().nextInt(leaves.length);
							String random = leaves[idx];
							String[] r = random.split(":");
							ItemStack helmet = new ItemStack(Integer.parseInt(r[0]), 1, Short.parseShort(r[1]));
							inv.setHelmet(helmet);
						}
						else
						if (Effects.ehatId.get(p.getName()) == 7){
							// Seven entries, each with data 0, so only the block id varies.
							String[] ores = {
								"14:0","15:0","16:0","21:0","73:0",
								"129:0","153:0"
							};
							int idx = new Random().nextInt(ores.length);
							String random = ores[idx];
							String[] r = random.split(":");
							ItemStack helmet = new ItemStack(Integer.parseInt(r[0]), 1, Short.parseShort(r[1]));
							inv.setHelmet(helmet);
						}
					} else if ("mobdrop".equals(Effects.ehatName.get(p.getName()))) {
						// Mob ids 1 to 25 each spawn one entity type at playerCenter. The 25
						// branches differ only in the class passed to spawn, and an id outside
						// that range spawns nothing.
						if (Effects.ehatId.get(p.getName()) == 1){
							// The mob appears at the centre of the ring, two blocks above the
							// player's feet. A new one spawns on every passing check, so several
							// can overlap within their short lifetimes.
							final Entity en = p.getWorld().spawn(playerCenter, Bat.class);
							final UUID enUuid = en.getUniqueId();
							String enName = p.getName();
							// Files the new mob's UUID under the name of the player whose effect
							// produced it. The entry stays until this mob's cleanup task takes it
							// out.
							Effects.ehatMobUuid.put(enUuid, enName);
							// Cleanup runs 10 ticks later, half the lifetime of an itemdrop item.
							// en and enUuid are final so that the anonymous task can capture them.
							Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
								
								@Override
								public void run() {
									// The entity is removed, and its map entry cleared, only when
									// the entity is still alive at cleanup time. Both steps happen
									// together inside this check.
									if ((en !=null) && !(en.isDead())){
										en.remove();
										Effects.ehatMobUuid.remove(enUuid);
									}
								}
								
							}, 10);
							
						} else if (Effects.ehatId.get(p.getName()) == 2){
							// Ids 2 to 25 repeat the id 1 pattern: spawn, record the UUID, then
							// remove both after 10 ticks. Changing the lifetime or the bookkeeping
							// means editing every branch in the same way.
							final Entity en = p.getWorld().spawn(playerCenter, Blaze.class);
							final UUID enUuid = en.getUniqueId();
							String enName = p.getName();
							Effects.ehatMobUuid.put(enUuid, enName);
							Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
								
								@Override
								public void run() {
									if ((en !=null) && !(en.isDead())){
										en.remove();
										Effects.ehatMobUuid.remove(enUuid);
									}
								}
								
							}, 10);
						} else if (Effects.ehatId.get(p.getName()) == 3){
							final Entity en = p.getWorld().spawn(playerCenter, CaveSpider.class);
							final UUID enUuid = en.getUniqueId();
							String enName = p.getName();
							Effects.ehatMobUuid.put(enUuid, enName);
							Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
								
								@Override
								public void run() {
									if ((en !=null) && !(en.isDead())){
										en.remove();
										Effects.ehatMobUuid.remove(enUuid);
									}
								}
								
							}, 10);
						} else if (Effects.ehatId.get(p.getName()) == 4){
							final Entity en = p.getWorld().spawn(playerCenter, Cow.class);
							final UUID enUuid = en.getUniqueId();
							String enName = p.getName();
							Effects.ehatMobUuid.put(enUuid, enName);
							Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
								
								@Override
								public void run() {
									if ((en !=null) && !(en.isDead())){
										en.remove();
										Effects.ehatMobUuid.remove(enUuid);
									}
								}
								
							}, 10);
						} else if (Effects.ehatId.get(p.getName()) == 5){
							final Entity en = p.getWorld().spawn(playerCenter, Creeper.class);
							final UUID enUuid = en.getUniqueId();
							String enName = p.getName();
							Effects.ehatMobUuid.put(enUuid, enName);
							Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
								
								@Override
								public void run() {
									if ((en !=null) && !(en.isDead())){
										en.remove();
										Effects.ehatMobUuid.remove(enUuid);
									}
								}
								
							}, 10);
						} else if (Effects.ehatId.get(p.getName()) == 6){
							final Entity en = p.getWorld().spawn(playerCenter, Enderman.class);
							final UUID enUuid = en.getUniqueId();
							String enName = p.getName();
							Effects.ehatMobUuid.put(enUuid, enName);
							Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
								
								@Override
								public void run() {
									if ((en !=null) && !(en.isDead())){
										en.remove();
										Effects.ehatMobUuid.remove(enUuid);
									}
								}
								
							}, 10);
						} else if (Effects.ehatId.get(p.getName()) == 7){
							final Entity en = p.getWorld().spawn(playerCenter, Ghast.class);
							final UUID enUuid = en.getUniqueId();
							String enName = p.getName();
							Effects.ehatMobUuid.put(enUuid, enName);
							Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
								
								@Override
								public void run() {
									if ((en !=null) && !(en.isDead())){
										en.remove();
										Effects.ehatMobUuid.remove(enUuid);
									}
								}
								
							}, 10);
						} else if (Effects.ehatId.get(p.getName()) == 8){
							final Entity en = p.getWorld().spawn(playerCenter, Horse.class);
							final UUID enUuid = en.getUniqueId();
							String enName = p.getName();
							Effects.ehatMobUuid.put(enUuid, enName);
							Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
								
								@Override
								public void run() {
									if ((en !=null) && !(en.isDead())){
										en.remove();
										Effects.ehatMobUuid.remove(enUuid);
									}
								}
								
							}, 10);
						} else if (Effects.ehatId.get(p.getName()) == 9){
							final Entity en = p.getWorld().spawn(playerCenter, IronGolem.class);
							final UUID enUuid = en.getUniqueId();
							String enName = p.getName();
							Effects.ehatMobUuid.put(enUuid, enName);
							Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
								
								@Override
								public void run() {
									if ((en !=null) && !(en.isDead())){
										en.remove();
										Effects.ehatMobUuid.remove(enUuid);
									}
								}
								
							}, 10);
						} else if (Effects.ehatId.get(p.getName()) == 10){
							final Entity en = p.getWorld().spawn(playerCenter, MushroomCow.class);
							final UUID enUuid = en.getUniqueId();
							String enName = p.getName();
							Effects.ehatMobUuid.put(enUuid, enName);
							Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
								
								@Override
								public void run() {
									if ((en !=null) && !(en.isDead())){
										en.remove();
										Effects.ehatMobUuid.remove(enUuid);
									}
								}
								
							}, 10);
						} else if (Effects.ehatId.get(p.getName()) == 11){
							final Entity en = p.getWorld().spawn(playerCenter, Ocelot.class);
							final UUID enUuid = en.getUniqueId();
							String enName = p.getName();
							Effects.ehatMobUuid.put(enUuid, enName);
							Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
								
								@Override
								public void run() {
									if ((en !=null) && !(en.isDead())){
										en.remove();
										Effects.ehatMobUuid.remove(enUuid);
									}
								}
								
							}, 10);
						} else if (Effects.ehatId.get(p.getName()) == 12){
							final Entity en = p.getWorld().spawn(playerCenter, Pig.class);
							final UUID enUuid = en.getUniqueId();
							String enName = p.getName();
							Effects.ehatMobUuid.put(enUuid, enName);
							Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
								
								@Override
								public void run() {
									if ((en !=null) && !(en.isDead())){
										en.remove();
										Effects.ehatMobUuid.remove(enUuid);
									}
								}
								
							}, 10);
						} else if (Effects.ehatId.get(p.getName()) == 13){
							final Entity en = p.getWorld().spawn(playerCenter, PigZombie.class);
							final UUID enUuid = en.getUniqueId();
							String enName = p.getName();
							Effects.ehatMobUuid.put(enUuid, enName);
							Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
								
								@Override
								public void run() {
									if ((en !=null) && !(en.isDead())){
										en.remove();
										Effects.ehatMobUuid.remove(enUuid);
									}
								}
								
							}, 10);
						} else if (Effects.ehatId.get(p.getName()) == 14){
							// Id 14 works like the others. Its Sheep entity gets the same UUID
							// entry and the same 10-tick removal.
							final Entity en = p.getWorld().spawn(playerCenter, Sheep.class);
							final UUID enUuid = en.getUniqueId();
							String enName = p.getName();
							Effects.ehatMobUuid.put(enUuid, enName);
							Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
								
								@Override
								public void run() {
									if ((en !=null) && !(en.isDead())){
										en.remove();
										Effects.ehatMobUuid.remove(enUuid);
									}
								}
								
							}, 10);
						} else if (Effects.ehatId.get(p.getName()) == 15){
							final Entity en = p.getWorld().spawn(playerCenter, Silverfish.class);
							final UUID enUuid = en.getUniqueId();
							String enName = p.getName();
							Effects.ehatMobUuid.put(enUuid, enName);
							Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
								
								@Override
								public void run() {
									if ((en !=null) && !(en.isDead())){
										en.remove();
										Effects.ehatMobUuid.remove(enUuid);
									}
								}
								
							}, 10);
						} else if (Effects.ehatId.get(p.getName()) == 16){
							final Entity en = p.getWorld().spawn(playerCenter, Skeleton.class);
							final UUID enUuid = en.getUniqueId();
							String enName = p.getName();
							Effects.ehatMobUuid.put(enUuid, enName);
							Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
								
								@Override
								public void run() {
									if ((en !=null) && !(en.isDead())){
										en.remove();
										Effects.ehatMobUuid.remove(enUuid);
									}
								}
								
							}, 10);
						} else if (Effects.ehatId.get(p.getName()) == 17){
							final Entity en = p.getWorld().spawn(playerCenter, Slime.class);
							final UUID enUuid = en.getUniqueId();
							String enName = p.getName();
							Effects.ehatMobUuid.put(enUuid, enName);
							Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
								
								@Override
								public void run() {
									if ((en !=null) && !(en.isDead())){
										en.remove();
										Effects.ehatMobUuid.remove(enUuid);
									}
								}
								
							}, 10);
						} else if (Effects.ehatId.get(p.getName()) == 18){
							final Entity en = p.getWorld().spawn(playerCenter, Snowman.class);
							final UUID enUuid = en.getUniqueId();
							String enName = p.getName();
							Effects.ehatMobUuid.put(enUuid, enName);
							Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
								
								@Override
								public void run() {
									if ((en !=null) && !(en.isDead())){
										en.remove();
										Effects.ehatMobUuid.remove(enUuid);
									}
								}
								
							}, 10);
						} else if (Effects.ehatId.get(p.getName()) == 19){
							final Entity en = p.getWorld().spawn(playerCenter, Spider.class);
							final UUID enUuid = en.getUniqueId();
							String enName = p.getName();
							Effects.ehatMobUuid.put(enUuid, enName);
							Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
								
								@Override
								public void run() {
									if ((en !=null) && !(en.isDead())){
										en.remove();
										Effects.ehatMobUuid.remove(enUuid);
									}
								}
								
							}, 10);
						} else if (Effects.ehatId.get(p.getName()) == 20){
							final Entity en = p.getWorld().spawn(playerCenter, Squid.class);
							final UUID enUuid = en.getUniqueId();
							String enName = p.getName();
							Effects.ehatMobUuid.put(enUuid, enName);
							Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
								
								@Override
								public void run() {
									if ((en !=null) && !(en.isDead())){
										en.remove();
										Effects.ehatMobUuid.remove(enUuid);
									}
								}
								
							}, 10);
						} else if (Effects.ehatId.get(p.getName()) == 21){
							final Entity en = p.getWorld().spawn(playerCenter, Villager.class);
							final UUID enUuid = en.getUniqueId();
							String enName = p.getName();
							Effects.ehatMobUuid.put(enUuid, enName);
							Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
								
								@Override
								public void run() {
									if ((en !=null) && !(en.isDead())){
										en.remove();
										Effects.ehatMobUuid.remove(enUuid);
									}
								}
								
							}, 10);
						} else if (Effects.ehatId.get(p.getName()) == 22){
							final Entity en = p.getWorld().spawn(playerCenter, Witch.class);
							final UUID enUuid = en.getUniqueId();
							String enName = p.getName();
							Effects.ehatMobUuid.put(enUuid, enName);
							Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
								
								@Override
								public void run() {
									if ((en !=null) && !(en.isDead())){
										en.remove();
										Effects.ehatMobUuid.remove(enUuid);
									}
								}
								
							}, 10);
						} else if (Effects.ehatId.get(p.getName()) == 23){
							final Entity en = p.getWorld().spawn(playerCenter, Wolf.class);
							final UUID enUuid = en.getUniqueId();
							String enName = p.getName();
							Effects.ehatMobUuid.put(enUuid, enName);
							Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
								
								@Override
								public void run() {
									if ((en !=null) && !(en.isDead())){
										en.remove();
										Effects.ehatMobUuid.remove(enUuid);
									}
								}
								
							}, 10);
						} else if (Effects.ehatId.get(p.getName()) == 24){
							final Entity en = p.getWorld().spawn(playerCenter, Zombie.class);
							final UUID enUuid = en.getUniqueId();
							String enName = p.getName();
							Effects.ehatMobUuid.put(enUuid, enName);
							Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
								
								@Override
								public void run() {
									if ((en !=null) && !(en.isDead())){
										en.remove();
										Effects.ehatMobUuid.remove(enUuid);
									}
								}
								
							}, 10);
						} else if (Effects.ehatId.get(p.getName()) == 25){
							// Id 25 is the highest mob id handled. A larger value passes every
							// test in this chain and leaves nothing spawned or recorded.
							final Entity en = p.getWorld().spawn(playerCenter, Chicken.class);
							final UUID enUuid = en.getUniqueId();
							String enName = p.getName();
							Effects.ehatMobUuid.put(enUuid, enName);
							Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
								
								@Override
								public void run() {
									if ((en !=null) && !(en.isDead())){
										en.remove();
										Effects.ehatMobUuid.remove(enUuid);
									}
								}
								
							}, 10);
						}
					} else {
					
					
					// Any other ehatName value is looked up as a particle by name and shown at
					// each of the twelve ring points. The speed argument is ehatSpeedOrData when
					// the player has an entry there, and 0 otherwise. fromName and the speed
					// lookup are evaluated again on every line, so the name is resolved twelve
					// times per passing check.
					ParticleEffect.fromName(Effects.ehatName.get(p.getName())).display(loc1, 0f, 0f, 0f, (Effects.ehatSpeedOrData.containsKey(p.getName()) ? Effects.ehatSpeedOrData.get(p.getName()) : 0), 1);
					ParticleEffect.fromName(Effects.ehatName.get(p.getName())).display(loc2, 0f, 0f, 0f, (Effects.ehatSpeedOrData.containsKey(p.getName()) ? Effects.ehatSpeedOrData.get(p.getName()) : 0), 1);
					ParticleEffect.fromName(Effects.ehatName.get(p.getName())).display(loc3, 0f, 0f, 0f, (Effects.ehatSpeedOrData.containsKey(p.getName()) ? Effects.ehatSpeedOrData.get(p.getName()) : 0), 1);
					ParticleEffect.fromName(Effects.ehatName.get(p.getName())).display(loc4, 0f, 0f, 0f, (Effects.ehatSpeedOrData.containsKey(p.getName()) ? Effects.ehatSpeedOrData.get(p.getName()) : 0), 1);
					ParticleEffect.fromName(Effects.ehatName.get(p.getName())).display(loc5, 0f, 0f, 0f, (Effects.ehatSpeedOrData.containsKey(p.getName()) ? Effects.ehatSpeedOrData.get(p.getName()) : 0), 1);
					ParticleEffect.fromName(Effects.ehatName.get(p.getName())).display(loc6, 0f, 0f, 0f, (Effects.ehatSpeedOrData.containsKey(p.getName()) ? Effects.ehatSpeedOrData.get(p.getName()) : 0), 1);
					// loc7 starts the half of the ring opposite loc1. The remaining six calls pass
					// the same name and speed, so only the position changes.
					ParticleEffect.fromName(Effects.ehatName.get(p.getName())).display(loc7, 0f, 0f, 0f, (Effects.ehatSpeedOrData.containsKey(p.getName()) ? Effects.ehatSpeedOrData.get(p.getName()) : 0), 1);
					ParticleEffect.fromName(Effects.ehatName.get(p.getName())).display(loc8, 0f, 0f, 0f, (Effects.ehatSpeedOrData.containsKey(p.getName()) ? Effects.ehatSpeedOrData.get(p.getName()) : 0), 1);
					ParticleEffect.fromName(Effects.ehatName.get(p.getName())).display(loc9, 0f, 0f, 0f, (Effects.ehatSpeedOrData.containsKey(p.getName()) ? Effects.ehatSpeedOrData.get(p.getName()) : 0), 1);
					ParticleEffect.fromName(Effects.ehatName.get(p.getName())).display(loc10, 0f, 0f, 0f, (Effects.ehatSpeedOrData.containsKey(p.getName()) ? Effects.ehatSpeedOrData.get(p.getName()) : 0), 1);
					ParticleEffect.fromName(Effects.ehatName.get(p.getName())).display(loc11, 0f, 0f, 0f, (Effects.ehatSpeedOrData.containsKey(p.getName()) ? Effects.ehatSpeedOrData.get(p.getName()) : 0), 1);
					ParticleEffect.fromName(Effects.ehatName.get(p.getName())).display(loc12, 0f, 0f, 0f, (Effects.ehatSpeedOrData.containsKey(p.getName()) ? Effects.ehatSpeedOrData.get(p.getName()) : 0), 1);
					}
				}
				
			}
		}
	
	}

}
