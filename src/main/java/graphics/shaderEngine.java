package graphics;

import static org.lwjgl.opengl.GL20.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class shaderEngine {

	public static int standard = 0, terrain = 0;
	
	public static void init(){
		standard = glCreateProgram();
		int vertShader = loadcompileShader("/shader/standard.vert", GL_VERTEX_SHADER);
		int fragShader = loadcompileShader("/shader/standard.frag", GL_FRAGMENT_SHADER);
		glAttachShader(standard, vertShader);
		glAttachShader(standard, fragShader);
		glLinkProgram(standard);
		glValidateProgram(standard);
		
		terrain = glCreateProgram();
		vertShader = loadcompileShader("/shader/terrain.vert", GL_VERTEX_SHADER);
		fragShader = loadcompileShader("/shader/terrain.frag", GL_FRAGMENT_SHADER);
		glAttachShader(terrain, vertShader);
		glAttachShader(terrain, fragShader);
		glLinkProgram(terrain);
		glValidateProgram(terrain);
	}
	
	private static int loadcompileShader(String filename, int type){
		int handle = glCreateShader(type);
		String code = loadFile(filename);
		glShaderSource(handle, code);
		glCompileShader(handle);
		
		// A compile failure stops the start with the compiler's log.
		if(glGetShader(handle, GL_COMPILE_STATUS) == 0){
			throw new RuntimeException(filename + ": " + glGetShaderInfoLog(handle, 100000));
		}
		return handle;
	}
	
	private static String loadFile(String filename){
		StringBuilder code = new StringBuilder();
		String line = null;
		
		// The path is resolved from the classpath root. The reader is closed either way, and a
		// file that is missing or can't be read stops the start.
		try(BufferedReader reader = new BufferedReader(new InputStreamReader(shaderEngine.class.getResource(filename).openStream()))){
			
			while((line = reader.readLine()) != null){
				code.append(line);
				// The newline is appended after every line so that directives stay on their own
				// lines and log line numbers match the file.
				code.append('\n');
			}
		}catch (Exception e){
			throw new RuntimeException("Could not read shader " + filename, e);
		}
		return code.toString();
	}
}
