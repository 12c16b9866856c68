package com.ralnera.notes.database.entities;

//synthetic
public class Notes_$$ExternalSynthetic0 {
}
