// Stand-in for Fabric API's PacketSender, not part of the mod: handed to JOIN listeners; the mod sends nothing through it.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
