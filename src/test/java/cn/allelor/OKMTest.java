/*
 * Drives the mod end to end through the stubbed server. Each test types commands through the
 * dispatcher that Commands builds, places blocks in a fresh ServerLevel and breaks one as the
 * player. It then checks which blocks remain, which drops appeared and how worn the pickaxe is.
 * start must run before every test: it loads the mods and builds a new dispatcher, and building
 * the dispatcher posts the command registration event. Several tests change the static config
 * while others assert its defaults, so each test expects start to leave the config at its
 * defaults.
 */
package cn.allelor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static net.minecraft.world.level.block.Blocks.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;

class OKMTest {
    /**
     * A new level and player per test, since JUnit creates a test instance for every test method;
     * only static config state carries over.
     */
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level, 0.5, 64, 0.5);
    private CommandDispatcher<CommandSourceStack> dispatcher;

    @BeforeEach
    void start() throws Exception {
        ModLoader.load();
        dispatcher = new Commands().getDispatcher();
        // Permission 2 lets the excavation commands run; one test drops it to 1 to see them
        // rejected.
        player.permissionLevel = 2;
        player.mainHand = new ItemStack(Items.IRON_PICKAXE);
        // A horizontal unit look halfway between +x and +z, so linear mode follows that diagonal
        // unless a test turns the look.
        player.look = new Vec3(0.7071, 0, 0.7071);
    }

    /**
     * Returns the command's own result, 1 when a setting is stored and 0 when it is refused; a
     * word the parser cannot read, or a missing permission, throws CommandSyntaxException instead.
     */
    private int run(String command) throws CommandSyntaxException {
        return dispatcher.execute(command, player.createCommandSourceStack());
    }

    /**
     * Text of the newest message sent to the player; it throws IndexOutOfBoundsException if
     * nothing has been sent yet.
     */
    private String reply() {
        return player.messages.get(player.messages.size() - 1).getString();
    }

    /**
     * Coordinates come as x y z triples, so a count that is not a multiple of three fails with
     * ArrayIndexOutOfBoundsException.
     */
    private void put(Block block, int... xyz) {
        for (int i = 0; i < xyz.length; i += 3) {
            level.setBlock(new BlockPos(xyz[i], xyz[i + 1], xyz[i + 2]), block.defaultBlockState(), 3);
        }
    }

    /**
     * Reads the block at each triple in order, so the result lines up with a List.of of expected
     * blocks.
     */
    private List<Block> at(int... xyz) {
        List<Block> blocks = new ArrayList<>();
        for (int i = 0; i < xyz.length; i += 3) {
            blocks.add(level.getBlockState(new BlockPos(xyz[i], xyz[i + 1], xyz[i + 2])).getBlock());
        }
        return blocks;
    }

    /**
     * Places one stone diagonally ahead of the player, sets the pickaxe's damage, then breaks the
     * stone, so that calls differ only in wear and messages.
     */
    private void breakStone(int damage) {
        put(STONE, 2, 65, 2);
        player.mainHand.setDamageValue(damage);
        player.destroyBlock(new BlockPos(2, 65, 2));
    }

    /**
     * Breaking a block in these stubs adds no entities of its own, so every item or orb counted
     * here came from the mod.
     */
    private long drops(Class<?> type) {
        return level.entities.stream().filter(type::isInstance).count();
    }

    @Test
    void registeredConfigHasDefaults() {
        assertEquals(List.of(3, 512, 3), List.of(OKMConfig.max_range.get(), OKMConfig.max_count.get(), OKMConfig.excavationMode.get()));
        assertEquals(5.0, OKMConfig.toolDurabilityThreshold.get());
        assertTrue(OKMConfig.toolProtectionMode.get() && OKMConfig.Saturationdeduction.get());
        assertEquals(BlockDetectionMode.DIRECTIONS_6, OKMConfig.block_detection_mode.get());
    }

    @Test
    void maxRangeAndMaxCountAreSetButNotToTheJokeNumbers() throws Exception {
        // A valid value returns 1 and is confirmed with the new number.
        assertEquals(1, run("excavation max_range 5"));
        assertEquals("Set max_range to 5", reply());
        // 114514 is parsed but answered with a special message instead of being stored; the check
        // below shows max_range still at 5.
        run("excavation max_range 114514");
        assertTrue(reply().startsWith("这是一个非常sus的数字"));
        // 65 also gets past the parser but is refused with result 0, not an exception, so the
        // earlier 5 stays.
        assertEquals(0, run("excavation max_range 65"));
        assertEquals(5, OKMConfig.max_range.get());

        run("excavation max_count 64");
        assertEquals("Set max_count to 64", reply());
        // 1919180 is likewise not stored, so max_count stays at 64.
        run("excavation max_count 1919180");
        assertEquals(64, OKMConfig.max_count.get());
    }

    @Test
    void thresholdsAreRefusedWhileTheirSwitchIsOff() throws Exception {
        run("excavation Saturation_deduction threshold 2.5");
        assertEquals("Set Saturation_deduction_Threshold to 2.5", reply());
        run("excavation Saturation_deduction disable");
        assertEquals("Set Saturationdeduction to disabled", reply());
        // Once the switch is disabled, a new threshold returns 0 with a "Not changed" reply and
        // the old 2.5 is kept.
        assertEquals(0, run("excavation Saturation_deduction threshold 1"));
        assertEquals(2.5, OKMConfig.SaturationdeductionThreshold.get());
        assertEquals("Not changed: Saturation_deduction_Threshold", reply());
        run("excavation Saturation_deduction enable");
        assertTrue(OKMConfig.Saturationdeduction.get());

        // tool_protection follows the same rule: 0.1 is stored while the switch is on, and 9 is
        // refused while it is off.
        run("excavation tool_protection threshold 0.1");
        run("excavation tool_protection disable");
        assertEquals("Set tool_protection to disabled", reply());
        assertEquals(0, run("excavation tool_protection threshold 9"));
        assertEquals(0.1, OKMConfig.toolDurabilityThreshold.get());
        run("excavation tool_protection enable");
        assertTrue(OKMConfig.toolProtectionMode.get());
    }

    @Test
    void modeTakesOneToFourAndEveryCommandNeedsLevelTwo() throws Exception {
        run("excavation mode 4");
        assertEquals("Set excavation_mode to 4", reply());
        // 5 is outside the accepted mode range and max_range 0 is below its minimum, so parsing
        // throws and the mode stays 4.
        assertThrows(CommandSyntaxException.class, () -> run("excavation mode 5"));
        assertThrows(CommandSyntaxException.class, () -> run("excavation max_range 0"));
        assertEquals(4, OKMConfig.excavationMode.get());
        // At permission 1 the node's requirement fails, the dispatcher finds no matching child and
        // throws, so the mode is not changed.
        player.permissionLevel = 1;
        assertThrows(CommandSyntaxException.class, () -> run("excavation mode 3"));
        assertEquals(4, OKMConfig.excavationMode.get());
    }

    @Test
    void circularModeMinesTheSameBlocksWithinRange() throws Exception {
        run("excavation mode 4");
        // Coal ore sits at the broken block 3 64 0, at 5 64 0 (two blocks away with stone
        // between), at 5 66 2 (about 3.46 away) and at 7 64 0 (four away). With the default
        // max_range of 3 only 5 64 0 is mined. That shows the sphere is measured from the broken
        // block and not from the player, and that mined blocks need not touch.
        put(COAL_ORE, 3, 64, 0, 5, 64, 0, 5, 66, 2, 7, 64, 0);
        put(STONE, 4, 64, 0);
        level.blockEntities.put(new BlockPos(5, 64, 0), new BlockEntity(new ItemStack(Items.COAL)));
        player.destroyBlock(new BlockPos(3, 64, 0));
        assertEquals(List.of(AIR, STONE, COAL_ORE, COAL_ORE), at(5, 64, 0, 4, 64, 0, 5, 66, 2, 7, 64, 0));
        assertEquals(List.of(3L, 1L), List.of(drops(ItemEntity.class), drops(ExperienceOrb.class)));
        // Every drop lands at 0.5 63.5 0.5, under the player, rather than where each block stood.
        level.entities.forEach(drop -> assertEquals(List.of(0.5, 63.5, 0.5), List.of(drop.getX(), drop.getY(), drop.getZ())));
        assertEquals(1, player.mainHand.getDamageValue());

        // 精准采集不掉经验
        player.mainHand.enchant(Enchantments.SILK_TOUCH, 1);
        // With silk touch, breaking 7 64 0 alone adds one item and no orb. Index 4 is that new
        // item, following the three items and one orb from the first break, and it is the ore
        // block itself.
        player.destroyBlock(new BlockPos(7, 64, 0));
        assertEquals(List.of(4L, 1L), List.of(drops(ItemEntity.class), drops(ExperienceOrb.class)));
        assertEquals("coal_ore", ((ItemEntity) level.entities.get(4)).item.toString());
    }

    @Test
    void linearModeMinesAlongTheLookPastAGap() {
        // Turns the look to between -x and +z, so the line from -1 65 1 runs through -2 65 2, -3
        // 65 3 and -4 65 4.
        player.look = new Vec3(-0.7071, 0, 0.7071);
        // The stone at -2 65 2 is a gap the line passes over to mine -3 65 3; -4 65 4 lies beyond
        // the range and -1 65 0 is off the line. No mode command runs, so this depends on the
        // default mode 3.
        put(COAL_ORE, -1, 65, 1, -3, 65, 3, -4, 65, 4, -1, 65, 0);
        put(STONE, -2, 65, 2);
        level.blockEntities.put(new BlockPos(-3, 65, 3), new BlockEntity(new ItemStack(Items.COAL)));
        player.destroyBlock(new BlockPos(-1, 65, 1));
        assertEquals(List.of(AIR, STONE, COAL_ORE, COAL_ORE), at(-3, 65, 3, -2, 65, 2, -4, 65, 4, -1, 65, 0));
        assertEquals(3L, drops(ItemEntity.class));
        assertEquals(1, player.mainHand.getDamageValue());

        // 正北直线，精准采集
        player.look = new Vec3(0, 0, -1);
        player.mainHand.enchant(Enchantments.SILK_TOUCH, 1);
        // Air at 0 65 -2 separates the two ores, yet the line still reaches 0 65 -3.
        put(COAL_ORE, 0, 65, -1, 0, 65, -3);
        player.destroyBlock(new BlockPos(0, 65, -1));
        assertEquals(List.of(AIR), at(0, 65, -3));
        // Under silk touch the drop is the ore block, not coal.
        assertEquals("coal_ore", ((ItemEntity) level.entities.get(4)).item.toString());
    }

    @Test
    void wrongToolMinesNothing() {
        // A shovel is not the right tool for stone, so only the broken block itself is removed,
        // nothing drops and the shovel takes no wear.
        player.mainHand = new ItemStack(Items.IRON_SHOVEL);
        put(STONE, 1, 65, 1, 2, 65, 2);
        player.destroyBlock(new BlockPos(1, 65, 1));
        assertEquals(List.of(STONE), at(2, 65, 2));
        assertEquals(List.of(), level.entities);
        assertEquals(0, player.mainHand.getDamageValue());
    }

    @Test
    void protectedOrCreativeToolIsNotWorn() throws Exception {
        // In mode 3 at damage 246, with the default threshold 5.0, the stone is removed but the
        // pickaxe stays at 246 and the player is told why.
        breakStone(246);
        assertEquals(List.of(AIR), at(2, 65, 2));
        assertEquals(246, player.mainHand.getDamageValue());
        assertEquals("Your tool's durability is low, so it was not worn", reply());

        run("excavation mode 4");
        // In mode 4 with threshold 0.1, damage 226 is left unworn while 225 wears by one to 226,
        // so the cutoff lies between those two damage values.
        run("excavation tool_protection threshold 0.1");
        breakStone(226);
        assertEquals(226, player.mainHand.getDamageValue());
        breakStone(225);
        assertEquals(226, player.mainHand.getDamageValue());

        // A creative player's tool does not wear even at zero damage, where protection would not
        // hold it back.
        player.creative = true;
        breakStone(0);
        assertEquals(0, player.mainHand.getDamageValue());
    }

    @Test
    void otherModesLeaveTheBreakToTheGame() throws Exception {
        // Mode 1 is neither 3 nor 4, so OKM does nothing: the game removes the broken block, the
        // ore next along the look stays and nothing drops.
        run("excavation mode 1");
        put(COAL_ORE, 1, 65, 1, 2, 65, 2);
        player.destroyBlock(new BlockPos(1, 65, 1));
        assertEquals(List.of(AIR, COAL_ORE), at(1, 65, 1, 2, 65, 2));
        assertEquals(List.of(), level.entities);
    }
}
