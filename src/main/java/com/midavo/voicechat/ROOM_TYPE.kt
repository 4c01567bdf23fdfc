/*
 * Lists room kinds as enum constants; valueOf needs these exact lower-case names, and ordinals
 * shift if constants are inserted or reordered.
 */
package com.midavo.voicechat

enum class ROOM_TYPE {
    party,
    conversation,
    romantic,
    default1,
    default3,
    default4,
    default5,
    default6,
    default7,
    default10,
    default11,
    default12,
    default13,
    default14,
    default15,
    default16,
    default17,
    default18,
    default19,
    default20,
    ludo,
    bumperblaster,
    uno, dominoes;
}
