/*
 * Declares an empty RoomTypeRepository class with no members or behavior.
 */
package com.midavo.voicechat.ui.activity.roomtype

class RoomTypeRepository
