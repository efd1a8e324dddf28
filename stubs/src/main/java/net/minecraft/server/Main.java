// Stand-in for the game's server with one player, the README's example: loads the mods, starts the server, makes a small world and runs the player's typed lines.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.function.LongSupplier;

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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;

public class Main {
    /**
     * Unlike the game's server entry point, this starts no server, network or saved world; only
     * the mod loader, a dispatcher and an in-memory level are set up.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.load();
        CommandDispatcher<CommandSourceStack> dispatcher = new Commands().getDispatcher();

        // Stone around the player, a coal ore vein on the diagonal ahead (with a gap at 3 3) and a coal ore layer at y 61.
        ServerLevel level = new ServerLevel();
        AABB world = new AABB(new Vec3(-8, 56, -8), new Vec3(8, 72, 8));
        BlockPos.betweenClosedStream(world).forEach(pos -> level.setBlock(pos, (pos.x() == 0 && pos.z() == 0 && pos.y() >= 64 && pos.y() <= 65 ? Blocks.AIR
                : pos.y() == 65 && pos.x() == pos.z() && pos.x() > 0 && pos.x() != 3 || pos.y() == 61 && Math.abs(pos.x()) + Math.abs(pos.z()) <= 3 ? Blocks.COAL_ORE
                : Blocks.STONE).defaultBlockState(), 3));
        LongSupplier solid = () -> BlockPos.betweenClosedStream(world).filter(pos -> !level.getBlockState(pos).is(Blocks.AIR)).count();

        ServerPlayer player = new ServerPlayer(level, 0.5, 64, 0.5);
        player.permissionLevel = 4;
        player.mainHand = new ItemStack(Items.IRON_PICKAXE);
        player.look = new Vec3(0.7071, 0, 0.7071);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            int messages = player.messages.size();
            if (line.startsWith("/")) {
                try {
                    dispatcher.execute(line.substring(1), player.createCommandSourceStack());
                } catch (CommandSyntaxException e) {
                    System.out.println(e.getMessage());
                }
            } else if (line.startsWith("break ")) {
                String[] xyz = line.split(" ");
                long before = solid.getAsLong();
                int entities = level.entities.size();
                player.destroyBlock(new BlockPos(Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2]), Integer.parseInt(xyz[3])));
                System.out.println("removed " + (before - solid.getAsLong()) + " blocks; dropped "
                        + level.entities.subList(entities, level.entities.size()).stream()
                                .map(entity -> entity instanceof ItemEntity drop ? drop.item.toString() : ((ExperienceOrb) entity).value + " experience").toList()
                        + "; tool damage " + player.mainHand.getDamageValue());
            }
            player.messages.subList(messages, player.messages.size()).forEach(message -> System.out.println(message.getString()));
        }
    }
}
